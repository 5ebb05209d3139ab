/*
 * Abstract Java counterpart of a native event-handler object, whose on... callbacks cover login,
 * messaging, media transfer, peer status, token and attribute results. The no-argument constructor
 * allocates the native object through AgoraRtmServiceJNI and links it to this instance, and
 * subclasses supply every callback. Two fields carry the shared state: swigCPtr names the native
 * object, and swigCMemOwn decides whether delete() frees it. Ownership can be handed over or taken
 * back at runtime, which changes what a later delete() does.
 */
package io.agora.rtm.jni;

public abstract class IRtmServiceEventHandler {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * Stores the pointer as given; a zero cPtr leaves the wrapper with nothing to delete.
   */
  protected IRtmServiceEventHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Null maps to 0, so callers can pass an absent handler to native code without a separate check.
   */
  protected static long getCPtr(IRtmServiceEventHandler obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * The body is empty, so garbage collection never frees the native object here; only an explicit
   * delete() does.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  /**
   * Synchronized so two threads cannot both see a nonzero pointer and free it twice. The owner
   * flag is cleared before the native delete and the pointer is zeroed afterwards, so a repeated
   * call does nothing. When the instance does not own the memory, only the Java-side pointer is
   * dropped.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AgoraRtmServiceJNI.delete_IRtmServiceEventHandler(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clears ownership on the Java side only, without calling native code, so a later delete() just
   * zeroes the pointer.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
  }

  /**
   * After this call, delete() no longer frees the native object, and the native side is told of
   * the change through IRtmServiceEventHandler_change_ownership.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    AgoraRtmServiceJNI.IRtmServiceEventHandler_change_ownership(this, swigCPtr, false);
  }

  /**
   * Reverses swigReleaseOwnership, so delete() frees the native object again.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    AgoraRtmServiceJNI.IRtmServiceEventHandler_change_ownership(this, swigCPtr, true);
  }

  /**
   * The native object is created as owned (true). This instance, its pointer and its ownership
   * flag are then passed to IRtmServiceEventHandler_director_connect, a call that relies on
   * swigCPtr having been set by the delegated constructor.
   */
  public IRtmServiceEventHandler() {
    this(AgoraRtmServiceJNI.new_IRtmServiceEventHandler(), true);
    AgoraRtmServiceJNI.IRtmServiceEventHandler_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  /**
   * Every callback from here down is abstract, so a concrete handler must implement all of them.
   * Most result callbacks carry a long request or message id plus an error-code enum.
   */
  public abstract void onLoginSuccess();

  public abstract void onLoginFailure(LOGIN_ERR_CODE errorCode);

  public abstract void onLogout(LOGOUT_ERR_CODE errorCode);

  public abstract void onConnectionStateChanged(CONNECTION_STATE state, CONNECTION_CHANGE_REASON reason);

  public abstract void onSendMessageResult(long messageId, PEER_MESSAGE_ERR_CODE errorCode);

  public abstract void onMessageReceivedFromPeer(String peerId, IMessage message);

  public abstract void onImageMessageReceivedFromPeer(String peerId, IImageMessage message);

  public abstract void onFileMessageReceivedFromPeer(String peerId, IFileMessage message);

  public abstract void onMediaUploadingProgress(long requestId, MediaOperationProgress progress);

  public abstract void onMediaDownloadingProgress(long requestId, MediaOperationProgress progress);

  public abstract void onFileMediaUploadResult(long requestId, IFileMessage file, UPLOAD_MEDIA_ERR_CODE error_code);

  public abstract void onImageMediaUploadResult(long requestId, IImageMessage image, UPLOAD_MEDIA_ERR_CODE error_code);

  public abstract void onMediaDownloadToFileResult(long requestId, DOWNLOAD_MEDIA_ERR_CODE errorCode);

  public abstract void onMediaDownloadToMemoryResult(long requestId, byte[] memory, DOWNLOAD_MEDIA_ERR_CODE errorCode);

  public abstract void onMediaCancelResult(long requestId, CANCEL_MEDIA_ERR_CODE errorCode);

  /**
   * The peer array arrives together with a separate count argument, the same pattern used by the
   * other array-carrying callbacks below.
   */
  public abstract void onQueryPeersOnlineStatusResult(long requestId, PeerOnlineStatus[] peersStatus, int peerCount, QUERY_PEERS_ONLINE_STATUS_ERR errorCode);

  public abstract void onSubscriptionRequestResult(long requestId, PEER_SUBSCRIPTION_STATUS_ERR errorCode);

  public abstract void onQueryPeersBySubscriptionOptionResult(long requestId, String[] peers, int peerCount, QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR errorCode);

  public abstract void onPeersOnlineStatusChanged(PeerOnlineStatus[] peersStatus, int peerCount);

  public abstract void onRenewTokenResult(String token, RENEW_TOKEN_ERR_CODE errorCode);

  public abstract void onTokenExpired();

  public abstract void onSetLocalUserAttributesResult(long requestId, ATTRIBUTE_OPERATION_ERR errorCode);

  public abstract void onAddOrUpdateLocalUserAttributesResult(long requestId, ATTRIBUTE_OPERATION_ERR errorCode);

  public abstract void onDeleteLocalUserAttributesResult(long requestId, ATTRIBUTE_OPERATION_ERR errorCode);

  public abstract void onClearLocalUserAttributesResult(long requestId, ATTRIBUTE_OPERATION_ERR errorCode);

  public abstract void onGetUserAttributesResult(long requestId, String userId, IRtmAttribute[] attributes, int attributeCount, ATTRIBUTE_OPERATION_ERR errorCode);

  public abstract void onSetChannelAttributesResult(long requestId, ATTRIBUTE_OPERATION_ERR errorCode);

  public abstract void onAddOrUpdateChannelAttributesResult(long requestId, ATTRIBUTE_OPERATION_ERR errorCode);

  public abstract void onDeleteChannelAttributesResult(long requestId, ATTRIBUTE_OPERATION_ERR errorCode);

  public abstract void onClearChannelAttributesResult(long requestId, ATTRIBUTE_OPERATION_ERR errorCode);

  public abstract void onGetChannelAttributesResult(long requestId, IRtmChannelAttribute[] attributes, int attributeCount, ATTRIBUTE_OPERATION_ERR errorCode);

  public abstract void onGetChannelMemberCountResult(long requestId, IRtmChannelMemberCount[] rci, int count, GET_CHANNEL_MEMBER_COUNT_ERR errorCode);
}

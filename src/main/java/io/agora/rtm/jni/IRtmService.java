/*
 * Exposes the native messaging service to Java: almost every method forwards the stored native
 * address, this wrapper and converted arguments to AgoraRtmServiceJNI, and returns the native int
 * status unchanged. Wrapper arguments become native addresses through their getCPtr, with null
 * becoming 0. Array arguments are passed with a count, mostly taken from the array's length.
 * Asynchronous requests take a SWIGTYPE_p_long_long that is passed only as its native address.
 * Created objects come back wrapped, with address 0 mapped to null; channels and call managers are
 * marked as owning their native object, messages are not.
 */
package io.agora.rtm.jni;

import io.agora.common.AgoraServiceJNI;

public class IRtmService {
  /**
   * When set, delete() throws rather than freeing the native service.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  /**
   * Public, unlike the constructors of the other wrappers here, so code outside this package can
   * wrap a service address it already holds; cMemoryOwn decides how delete() behaves.
   */
  public IRtmService(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRtmService obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Copies only the area code from the public context into a freshly allocated native context,
   * then passes that context's address; nothing else from ctx is carried over, and a null ctx
   * throws NullPointerException at the field read.
   */
  public static int setRtmServiceContext(io.agora.rtm.RtmServiceContext ctx) {
    RtmServiceContext nctx = new RtmServiceContext();
    nctx.setAreaCode(ctx.areaCode);
    return AgoraRtmServiceJNI.setRtmServiceContext(RtmServiceContext.getCPtr(nctx), nctx);
  }

  /**
   * An owning instance drops its flag and throws on the first call, so the address is zeroed only
   * on a later call or on a non-owning instance.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
  }

  /**
   * The handler goes across both as its native address, 0 when null, and as the Java object
   * itself, as with addEventHandler and removeEventHandler.
   */
  public int initialize(String appId, IRtmServiceEventHandler eventHandler) {
    return AgoraRtmServiceJNI.IRtmService_initialize(swigCPtr, this, appId, IRtmServiceEventHandler.getCPtr(eventHandler), eventHandler);
  }

  public void addEventHandler(IRtmServiceEventHandler eventHandler) {
    AgoraRtmServiceJNI.IRtmService_addEventHandler(swigCPtr, this, IRtmServiceEventHandler.getCPtr(eventHandler), eventHandler);
  }

  public void removeEventHandler(IRtmServiceEventHandler eventHandler) {
    AgoraRtmServiceJNI.IRtmService_removeEventHandler(swigCPtr, this, IRtmServiceEventHandler.getCPtr(eventHandler), eventHandler);
  }

  public void release(boolean sync) {
    AgoraRtmServiceJNI.IRtmService_release__SWIG_0(swigCPtr, this, sync);
  }

  /**
   * Calls a separate native entry point from release(boolean) and passes no sync flag at all.
   */
  public void release() {
    AgoraRtmServiceJNI.IRtmService_release__SWIG_1(swigCPtr, this);
  }

  public int login(String token, String user) {
    return AgoraRtmServiceJNI.IRtmService_login(swigCPtr, this, token, user);
  }

  public int logout() {
    return AgoraRtmServiceJNI.IRtmService_logout(swigCPtr, this);
  }

  public int renewToken(String token) {
    return AgoraRtmServiceJNI.IRtmService_renewToken(swigCPtr, this, token);
  }

  public int sendMessageToPeer(String peerId, IMessage message) {
    return AgoraRtmServiceJNI.IRtmService_sendMessageToPeer__SWIG_0(swigCPtr, this, peerId, IMessage.getCPtr(message), message);
  }

  /**
   * The request ID holder is sent only as its native address, never as the Java object, so a null
   * holder reaches native code as 0.
   */
  public int downloadMediaToMemory(String mediaId, SWIGTYPE_p_long_long requestId) {
    return AgoraRtmServiceJNI.IRtmService_downloadMediaToMemory(swigCPtr, this, mediaId, SWIGTYPE_p_long_long.getCPtr(requestId));
  }

  public int downloadMediaToFile(String mediaId, String filePath, SWIGTYPE_p_long_long requestId) {
    return AgoraRtmServiceJNI.IRtmService_downloadMediaToFile(swigCPtr, this, mediaId, filePath, SWIGTYPE_p_long_long.getCPtr(requestId));
  }

  public int cancelMediaDownload(long requestId) {
    return AgoraRtmServiceJNI.IRtmService_cancelMediaDownload(swigCPtr, this, requestId);
  }

  public int cancelMediaUpload(long requestId) {
    return AgoraRtmServiceJNI.IRtmService_cancelMediaUpload(swigCPtr, this, requestId);
  }

  /**
   * This overload reaches a different native function from the two-argument form; a null options
   * wrapper is sent as address 0.
   */
  public int sendMessageToPeer(String peerId, IMessage message, ISendMessageOptions options) {
    return AgoraRtmServiceJNI.IRtmService_sendMessageToPeer__SWIG_1(swigCPtr, this, peerId, IMessage.getCPtr(message), message, ISendMessageOptions.getCPtr(options), options);
  }

  public IChannel createChannel(String channelId, IChannelEventHandler eventHandler) {
    // A 0 result becomes null; any other address is wrapped as owning the native channel, so the
    // wrapper's own delete() governs whether it is freed.
    long cPtr = AgoraRtmServiceJNI.IRtmService_createChannel(swigCPtr, this, channelId, IChannelEventHandler.getCPtr(eventHandler), eventHandler);
    return (cPtr == 0) ? null : new IChannel(cPtr, true);
  }

  public IRtmCallManager getRtmCallManager(IRtmCallEventHandler eventHandler) {
    // The returned manager is marked as owning, so its delete() throws on the first call; its
    // release() forwards teardown to native code instead.
    long cPtr = AgoraRtmServiceJNI.IRtmService_getRtmCallManager(swigCPtr, this, IRtmCallEventHandler.getCPtr(eventHandler), eventHandler);
    return (cPtr == 0) ? null : new IRtmCallManager(cPtr, true);
  }

  public IMessage createMessage() {
    // Messages are wrapped with ownership false, unlike channels and call managers; a 0 result
    // maps to null.
    long cPtr = AgoraRtmServiceJNI.IRtmService_createMessage__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new IMessage(cPtr, false);
  }

  public IMessage createMessage(String text) {
    long cPtr = AgoraRtmServiceJNI.IRtmService_createMessage__SWIG_1(swigCPtr, this, text);
    return (cPtr == 0) ? null : new IMessage(cPtr, false);
  }

  /**
   * length goes to native code exactly as given and is not compared with rawData.length here, so
   * the caller keeps the two consistent.
   */
  public IMessage createMessage(byte[] rawData, int length) {
    long cPtr = AgoraRtmServiceJNI.IRtmService_createMessage__SWIG_2(swigCPtr, this, rawData, length);
    return (cPtr == 0) ? null : new IMessage(cPtr, false);
  }

  public IMessage createMessage(byte[] rawData, int length, String description) {
    long cPtr = AgoraRtmServiceJNI.IRtmService_createMessage__SWIG_3(swigCPtr, this, rawData, length, description);
    return (cPtr == 0) ? null : new IMessage(cPtr, false);
  }

  public IFileMessage createFileMessageByMediaId(String mediaId) {
    long cPtr = AgoraRtmServiceJNI.IRtmService_createFileMessageByMediaId(swigCPtr, this, mediaId);
    return (cPtr == 0) ? null : new IFileMessage(cPtr, false);
  }

  public IImageMessage createImageMessageByMediaId(String mediaId) {
    long cPtr = AgoraRtmServiceJNI.IRtmService_createImageMessageByMediaId(swigCPtr, this, mediaId);
    return (cPtr == 0) ? null : new IImageMessage(cPtr, false);
  }

  public int createFileMessageByUploading(String filePath, SWIGTYPE_p_long_long requestId) {
    return AgoraRtmServiceJNI.IRtmService_createFileMessageByUploading(swigCPtr, this, filePath, SWIGTYPE_p_long_long.getCPtr(requestId));
  }

  public int createImageMessageByUploading(String filePath, SWIGTYPE_p_long_long requestId) {
    return AgoraRtmServiceJNI.IRtmService_createImageMessageByUploading(swigCPtr, this, filePath, SWIGTYPE_p_long_long.getCPtr(requestId));
  }

  public double getMediaUploadingPercentage(long requestId) {
    return 0.0;
  }

  public double getMediaDownloadingPercentage(long requestId) {
    return 0.0;
  }

  public int setParameters(String parameters) {
    return AgoraRtmServiceJNI.IRtmService_setParameters(swigCPtr, this, parameters);
  }

  /**
   * peerIdCount is passed as given rather than taken from peerIds.length, unlike the key and
   * channel-ID methods further down, so the caller keeps it within the array.
   */
  public int queryPeersOnlineStatus(String[] peerIds, int peerIdCount, SWIGTYPE_p_long_long requestId) {
    return AgoraRtmServiceJNI.IRtmService_queryPeersOnlineStatus(swigCPtr, this, peerIds, peerIdCount, SWIGTYPE_p_long_long.getCPtr(requestId));
  }

  public int subscribePeersOnlineStatus(String[] peerIds, int peerIdCount, SWIGTYPE_p_long_long requestId) {
    return AgoraRtmServiceJNI.IRtmService_subscribePeersOnlineStatus(swigCPtr, this, peerIds, peerIdCount, SWIGTYPE_p_long_long.getCPtr(requestId));
  }

  public int unsubscribePeersOnlineStatus(String[] peerIds, int peerIdCount, SWIGTYPE_p_long_long requestId) {
    return AgoraRtmServiceJNI.IRtmService_unsubscribePeersOnlineStatus(swigCPtr, this, peerIds, peerIdCount, SWIGTYPE_p_long_long.getCPtr(requestId));
  }

  public int queryPeersBySubscriptionOption(PEER_SUBSCRIPTION_OPTION option, SWIGTYPE_p_long_long requestId) {
    // The enum's swigValue() supplies the native integer, so a null option throws
    // NullPointerException before any native call.
    return AgoraRtmServiceJNI.IRtmService_queryPeersBySubscriptionOption(swigCPtr, this, option.swigValue(), SWIGTYPE_p_long_long.getCPtr(requestId));
  }

  public int setLocalUserAttributes(IRtmAttribute[] attributes, SWIGTYPE_p_long_long requestId) {
    // A native array of attribute addresses is built for the call: three attributes give three
    // slots, filled at indexes 0 to 2 with each getCPtr and sent with count 3. A null element is
    // stored as 0, a null array throws here before allocating, and an empty array sends count 0.
    int attributeCount = attributes.length;
    long iRtmAttrArrayPtr = AgoraServiceJNI.newPointerArray(attributeCount);
    for (int i = 0; i < attributeCount; ++i) {
      AgoraServiceJNI.setPointerArrayElement(iRtmAttrArrayPtr, i, IRtmAttribute.getCPtr(attributes[i]));
    }
    int result = AgoraRtmServiceJNI.IRtmService_setLocalUserAttributes(swigCPtr, this, iRtmAttrArrayPtr, attributeCount, SWIGTYPE_p_long_long.getCPtr(requestId));
    // The temporary pointer array is deleted right after the native call returns, so native code
    // can read it only during that call.
    AgoraServiceJNI.deletePointerArray(iRtmAttrArrayPtr);
    return result;
  }

  public int addOrUpdateLocalUserAttributes(IRtmAttribute[] attributes, SWIGTYPE_p_long_long requestId) {
    // Uses the same temporary pointer array as setLocalUserAttributes, built, passed and deleted
    // around the add-or-update native call.
    int attributeCount = attributes.length;
    long iRtmAttrArrayPtr = AgoraServiceJNI.newPointerArray(attributeCount);
    for (int i = 0; i < attributeCount; ++i) {
      AgoraServiceJNI.setPointerArrayElement(iRtmAttrArrayPtr, i, IRtmAttribute.getCPtr(attributes[i]));
    }
    int result = AgoraRtmServiceJNI.IRtmService_addOrUpdateLocalUserAttributes(swigCPtr, this, iRtmAttrArrayPtr, attributeCount, SWIGTYPE_p_long_long.getCPtr(requestId));
    AgoraServiceJNI.deletePointerArray(iRtmAttrArrayPtr);
    return result;
  }

  public int deleteLocalUserAttributesByKeys(String[] keys, SWIGTYPE_p_long_long requestId) {
    // The key count is keys.length, so a null keys array throws NullPointerException before the
    // native call.
    return AgoraRtmServiceJNI.IRtmService_deleteLocalUserAttributesByKeys(swigCPtr, this, keys, keys.length, SWIGTYPE_p_long_long.getCPtr(requestId));
  }

  public int clearLocalUserAttributes(SWIGTYPE_p_long_long requestId) {
    return AgoraRtmServiceJNI.IRtmService_clearLocalUserAttributes(swigCPtr, this, SWIGTYPE_p_long_long.getCPtr(requestId));
  }

  public int getUserAttributes(String userId, SWIGTYPE_p_long_long requestId) {
    return AgoraRtmServiceJNI.IRtmService_getUserAttributes(swigCPtr, this, userId, SWIGTYPE_p_long_long.getCPtr(requestId));
  }

  public int getUserAttributesByKeys(String userId, String[] keys, SWIGTYPE_p_long_long requestId) {
    return AgoraRtmServiceJNI.IRtmService_getUserAttributesByKeys(swigCPtr, this, userId, keys, keys.length, SWIGTYPE_p_long_long.getCPtr(requestId));
  }

  public int setChannelAttributes(String channelId, IRtmChannelAttribute[] attributes, IChannelAttributeOptions options, SWIGTYPE_p_long_long requestId) {
    // Uses the same temporary pointer array, holding channel attribute addresses; options goes as
    // its native address, 0 when null, and the array is deleted once the call returns.
    int attributeCount = attributes.length;
    long irtmChannelAttrPtr = AgoraServiceJNI.newPointerArray(attributeCount);
    for (int i = 0; i < attributeCount; ++i) {
      AgoraServiceJNI.setPointerArrayElement(irtmChannelAttrPtr, i, IRtmChannelAttribute.getCPtr(attributes[i]));
    }
    int result = AgoraRtmServiceJNI.IRtmService_setChannelAttributes(swigCPtr, this, channelId, irtmChannelAttrPtr, attributeCount, IChannelAttributeOptions.getCPtr(options), SWIGTYPE_p_long_long.getCPtr(requestId));
    AgoraServiceJNI.deletePointerArray(irtmChannelAttrPtr);
    return result;
  }

  public int addOrUpdateChannelAttributes(String channelId, IRtmChannelAttribute[] attributes, IChannelAttributeOptions options, SWIGTYPE_p_long_long requestId) {
    // Builds, passes and deletes the pointer array exactly as setChannelAttributes does, for the
    // add-or-update native call.
    int attributeCount = attributes.length;
    long irtmChannelAttrPtr = AgoraServiceJNI.newPointerArray(attributeCount);
    for (int i = 0; i < attributeCount; ++i) {
      AgoraServiceJNI.setPointerArrayElement(irtmChannelAttrPtr, i, IRtmChannelAttribute.getCPtr(attributes[i]));
    }
    int result = AgoraRtmServiceJNI.IRtmService_addOrUpdateChannelAttributes(swigCPtr, this, channelId, irtmChannelAttrPtr, attributeCount, IChannelAttributeOptions.getCPtr(options), SWIGTYPE_p_long_long.getCPtr(requestId));
    AgoraServiceJNI.deletePointerArray(irtmChannelAttrPtr);
    return result;
  }

  public int deleteChannelAttributesByKeys(String channelId, String[] keys, IChannelAttributeOptions options, SWIGTYPE_p_long_long requestId) {
    // The count comes from keys.length, so a null keys array fails before reaching native code.
    return AgoraRtmServiceJNI.IRtmService_deleteChannelAttributesByKeys(swigCPtr, this, channelId, keys, keys.length, IChannelAttributeOptions.getCPtr(options), SWIGTYPE_p_long_long.getCPtr(requestId));
  }

  public int clearChannelAttributes(String channelId, IChannelAttributeOptions options, SWIGTYPE_p_long_long requestId) {
    return AgoraRtmServiceJNI.IRtmService_clearChannelAttributes(swigCPtr, this, channelId, IChannelAttributeOptions.getCPtr(options), SWIGTYPE_p_long_long.getCPtr(requestId));
  }

  public int getChannelAttributes(String channelId, SWIGTYPE_p_long_long requestId) {
    return AgoraRtmServiceJNI.IRtmService_getChannelAttributes(swigCPtr, this, channelId, SWIGTYPE_p_long_long.getCPtr(requestId));
  }

  public int getChannelAttributesByKeys(String channelId, String[] keys, SWIGTYPE_p_long_long requestId) {
    // As with deletion by keys, the count is keys.length and a null array throws before the native
    // call.
    return AgoraRtmServiceJNI.IRtmService_getChannelAttributesByKeys(swigCPtr, this, channelId, keys, keys.length, SWIGTYPE_p_long_long.getCPtr(requestId));
  }

  public int getChannelMemberCount(String[] channelIds, SWIGTYPE_p_long_long requestId) {
    // The channel count is channelIds.length, so a null array throws NullPointerException and an
    // empty one sends count 0.
    return AgoraRtmServiceJNI.IRtmService_getChannelMemberCount(swigCPtr, this, channelIds, channelIds.length, SWIGTYPE_p_long_long.getCPtr(requestId));
  }

  public int setLogFile(String filePath) {
    return AgoraRtmServiceJNI.IRtmService_setLogFile(swigCPtr, this, filePath);
  }

  public int setLogFilter(int filter) {
    return AgoraRtmServiceJNI.IRtmService_setLogFilter(swigCPtr, this, filter);
  }

  public int setLogFileSize(int fileSizeInKBytes) {
    return AgoraRtmServiceJNI.IRtmService_setLogFileSize(swigCPtr, this, fileSizeInKBytes);
  }

  public String GetSessionId() {
    return AgoraRtmServiceJNI.IRtmService_GetSessionId(swigCPtr, this);
  }

}

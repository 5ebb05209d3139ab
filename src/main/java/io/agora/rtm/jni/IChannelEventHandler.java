/*
 * Abstract callback base for channel events. Constructing a subclass allocates a native handler
 * and connects it to this Java object, so native code can call the abstract on* methods with join,
 * leave, message, member, attribute and count events. Whether the Java side owns the native
 * handler is tracked in swigCMemOwn and can be handed over with the two ownership methods.
 */
package io.agora.rtm.jni;

import java.util.List;

public abstract class IChannelEventHandler {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IChannelEventHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IChannelEventHandler obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public IChannelEventHandler() {
    this(AgoraRtmServiceJNI.new_IChannelEventHandler(), true);
    // Connect runs only after the native object exists, passing its pointer and ownership flag so
    // native callbacks reach this instance's overrides.
    AgoraRtmServiceJNI.IChannelEventHandler_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  /**
   * Empty, so garbage collection never frees the native handler here; only an explicit delete
   * while owned does.
   */
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AgoraRtmServiceJNI.delete_IChannelEventHandler(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Only clears ownership; unlike delete it leaves the pointer set and frees nothing.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    AgoraRtmServiceJNI.IChannelEventHandler_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    AgoraRtmServiceJNI.IChannelEventHandler_change_ownership(this, swigCPtr, true);
  }

  public abstract void onJoinSuccess();

  public abstract void onJoinFailure(JOIN_CHANNEL_ERR errorCode);

  public abstract void onLeave(LEAVE_CHANNEL_ERR errorCode);

  public abstract void onMessageReceived(String userId, IMessage msg);

  public abstract void onImageMessageReceived(String userId, IImageMessage msg);

  public abstract void onFileMessageReceived(String userId, IFileMessage msg);

  public abstract void onSendMessageResult(long messageId, CHANNEL_MESSAGE_ERR_CODE errorCode);

  public abstract void onMemberJoined(IChannelMember member);

  public abstract void onMemberLeft(IChannelMember member);

  public abstract void onGetMembers(List<IChannelMember> members, GET_MEMBERS_ERR errorCode);

  public abstract void onAttributesUpdated(List<IRtmChannelAttribute> attributes);

  public abstract void onMemberCountUpdated(int count);

}

/*
 * Wraps a native outgoing call invitation. Callee id, response and state are read-only here, while
 * content and channel id have setters. State arrives from native code as an int and is mapped to
 * LOCAL_INVITATION_STATE by value. Release passes the object back to native code, and delete never
 * frees it.
 */
package io.agora.rtm.jni;

public class ILocalCallInvitation {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected ILocalCallInvitation(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILocalCallInvitation obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * With ownership set, this clears the flag and throws instead of freeing; without it, only the
   * pointer is zeroed, so no native memory is released by this method.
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

  public String getCalleeId() {
    return AgoraRtmServiceJNI.ILocalCallInvitation_getCalleeId(swigCPtr, this);
  }

  public void setContent(String content) {
    AgoraRtmServiceJNI.ILocalCallInvitation_setContent(swigCPtr, this, content);
  }

  public String getContent() {
    return AgoraRtmServiceJNI.ILocalCallInvitation_getContent(swigCPtr, this);
  }

  public void setChannelId(String channelId) {
    AgoraRtmServiceJNI.ILocalCallInvitation_setChannelId(swigCPtr, this, channelId);
  }

  public String getChannelId() {
    return AgoraRtmServiceJNI.ILocalCallInvitation_getChannelId(swigCPtr, this);
  }

  public String getResponse() {
    return AgoraRtmServiceJNI.ILocalCallInvitation_getResponse(swigCPtr, this);
  }

  public LOCAL_INVITATION_STATE getState() {
    return LOCAL_INVITATION_STATE.swigToEnum(AgoraRtmServiceJNI.ILocalCallInvitation_getState(swigCPtr, this));
  }

  /**
   * Native cleanup for this wrapper goes through this call, not delete.
   */
  public void release() {
    AgoraRtmServiceJNI.ILocalCallInvitation_release(swigCPtr, this);
  }

}

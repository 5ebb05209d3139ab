/*
 * Wraps a native incoming call invitation. Caller id, content, channel id and state are read-only,
 * and the response is the only field with a setter. State is mapped from its native int through
 * REMOTE_INVITATION_STATE. Release returns the object to native code, while delete on an owned
 * instance throws because the destructor is not public.
 */
package io.agora.rtm.jni;

public class IRemoteCallInvitation {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IRemoteCallInvitation(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRemoteCallInvitation obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Ownership is cleared before the throw, so a repeated delete on the same instance passes the
   * check and just zeroes the pointer.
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

  public String getCallerId() {
    return AgoraRtmServiceJNI.IRemoteCallInvitation_getCallerId(swigCPtr, this);
  }

  public String getContent() {
    return AgoraRtmServiceJNI.IRemoteCallInvitation_getContent(swigCPtr, this);
  }

  public void setResponse(String response) {
    AgoraRtmServiceJNI.IRemoteCallInvitation_setResponse(swigCPtr, this, response);
  }

  public String getResponse() {
    return AgoraRtmServiceJNI.IRemoteCallInvitation_getResponse(swigCPtr, this);
  }

  public String getChannelId() {
    return AgoraRtmServiceJNI.IRemoteCallInvitation_getChannelId(swigCPtr, this);
  }

  public REMOTE_INVITATION_STATE getState() {
    return REMOTE_INVITATION_STATE.swigToEnum(AgoraRtmServiceJNI.IRemoteCallInvitation_getState(swigCPtr, this));
  }

  public void release() {
    AgoraRtmServiceJNI.IRemoteCallInvitation_release(swigCPtr, this);
  }

}

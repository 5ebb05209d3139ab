/*
 * Read-only view of a native channel member, returning its user and channel ids through the stored
 * pointer. Instances come only from the protected constructor with an existing pointer, and
 * release passes the object back to native code.
 */
package io.agora.rtm.jni;

public class IChannelMember {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IChannelMember(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IChannelMember obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * When owned, this clears ownership and throws, because the native destructor is not reachable;
   * when not owned, it only zeroes the pointer.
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

  public String getUserId() {
    return AgoraRtmServiceJNI.IChannelMember_getUserId(swigCPtr, this);
  }

  public String getChannelId() {
    return AgoraRtmServiceJNI.IChannelMember_getChannelId(swigCPtr, this);
  }

  public void release() {
    AgoraRtmServiceJNI.IChannelMember_release(swigCPtr, this);
  }

}

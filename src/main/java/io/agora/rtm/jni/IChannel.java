/*
 * Wraps a channel handle held as a long and forwards each channel operation to a static
 * AgoraRtmServiceJNI call that receives both the handle and this object. swigCMemOwn records
 * whether the wrapper owns the handle, which decides how delete behaves.
 */
package io.agora.rtm.jni;

public class IChannel {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IChannel(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper maps to handle 0.
   */
  protected static long getCPtr(IChannel obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * An owning wrapper is not freed here: the flag is cleared and an exception thrown, leaving
   * swigCPtr set. A non-owning one only zeroes the handle, so a repeat call does nothing.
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

  public int join() {
    return AgoraRtmServiceJNI.IChannel_join(swigCPtr, this);
  }

  public int leave() {
    return AgoraRtmServiceJNI.IChannel_leave(swigCPtr, this);
  }

  public int sendMessage(IMessage message) {
    return AgoraRtmServiceJNI.IChannel_sendMessage__SWIG_0(swigCPtr, this, IMessage.getCPtr(message), message);
  }

  public int sendMessage(IMessage message, ISendMessageOptions options) {
    return AgoraRtmServiceJNI.IChannel_sendMessage__SWIG_1(swigCPtr, this, IMessage.getCPtr(message), message, ISendMessageOptions.getCPtr(options), options);
  }

  public String getId() {
    return AgoraRtmServiceJNI.IChannel_getId(swigCPtr, this);
  }

  public int getMembers() {
    return AgoraRtmServiceJNI.IChannel_getMembers(swigCPtr, this);
  }

  public void release() {
    AgoraRtmServiceJNI.IChannel_release(swigCPtr, this);
  }

}

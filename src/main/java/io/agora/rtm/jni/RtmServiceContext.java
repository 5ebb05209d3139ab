/*
 * Holds a native service context through its pointer: the public constructor allocates and owns
 * it, delete frees it at most once, and the area code is read and written through JNI calls on
 * that pointer.
 */
package io.agora.rtm.jni;

public class RtmServiceContext {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected RtmServiceContext(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RtmServiceContext obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public RtmServiceContext() {
    this(AgoraRtmServiceJNI.new_RtmServiceContext(), true);
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AgoraRtmServiceJNI.delete_RtmServiceContext(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setAreaCode(int value) {
    AgoraRtmServiceJNI.RtmServiceContext_areaCode_set(swigCPtr, this, value);
  }

  /**
   * Throws IllegalArgumentException if the native value is not exactly one listed area code.
   */
  public RTM_AREA_CODE getAreaCode() {
    return RTM_AREA_CODE.swigToEnum(AgoraRtmServiceJNI.RtmServiceContext_areaCode_get(swigCPtr, this));
  }

}

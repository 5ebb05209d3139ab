/*
 * Wraps a pointer to a native long long: the no-argument constructor allocates and owns one,
 * dereference reads its value, and delete frees it at most once.
 */
package io.agora.rtm.jni;

public class SWIGTYPE_p_long_long {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected SWIGTYPE_p_long_long(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p_long_long obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static long dereference(SWIGTYPE_p_long_long pointer) {
    // A null wrapper reads as 0, the same as a stored zero.
    return (pointer == null) ? 0 : io.agora.common.AgoraServiceJNI.dereferenceLongLongPointer(pointer.swigCPtr);
  }

  public SWIGTYPE_p_long_long() {
    this(io.agora.common.AgoraServiceJNI.newLongLongPointer(), true);
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        io.agora.common.AgoraServiceJNI.deleteLongLongPointer(swigCPtr);
      }
      // Cleared even when not owned, so later calls to delete do nothing.
      swigCPtr = 0;
    }
  }

}

/*
 * Java handle for a native progress record that holds a total size and a current size. Each size
 * is read or written through AgoraRtmServiceJNI using the stored native pointer.
 */
package io.agora.rtm.jni;

public class MediaOperationProgress {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected MediaOperationProgress(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MediaOperationProgress obj) {
    // A null object maps to pointer 0 here.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public MediaOperationProgress() {
    this(AgoraRtmServiceJNI.new_MediaOperationProgress(), true);
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native record only when this object owns it, then sets the pointer to zero, so a
   * second call or the later finalize call does nothing more.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AgoraRtmServiceJNI.delete_MediaOperationProgress(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setTotalSize(long value) {
    AgoraRtmServiceJNI.MediaOperationProgress_totalSize_set(swigCPtr, this, value);
  }

  public long getTotalSize() {
    return AgoraRtmServiceJNI.MediaOperationProgress_totalSize_get(swigCPtr, this);
  }

  public void setCurrentSize(long value) {
    AgoraRtmServiceJNI.MediaOperationProgress_currentSize_set(swigCPtr, this, value);
  }

  public long getCurrentSize() {
    return AgoraRtmServiceJNI.MediaOperationProgress_currentSize_get(swigCPtr, this);
  }

}

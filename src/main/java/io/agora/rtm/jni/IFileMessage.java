/*
 * File message wrapper layered on IMessage that keeps its own copy of the native pointer and
 * forwards size, media id, thumbnail and file-name calls to the bridge with it. The constructor
 * hands the same pointer and ownership flag to the parent, so both layers refer to one native
 * object and share one swigCMemOwn.
 */
package io.agora.rtm.jni;

public class IFileMessage extends IMessage {
  private transient long swigCPtr;

  protected IFileMessage(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IFileMessage obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * When owned, frees through the file-message delete entry and clears the shared flag; the parent
   * delete then sees it false and only zeroes its own pointer instead of throwing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AgoraRtmServiceJNI.delete_IFileMessage(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public long getSize() {
    return AgoraRtmServiceJNI.IFileMessage_getSize(swigCPtr, this);
  }

  public String getMediaId() {
    return AgoraRtmServiceJNI.IFileMessage_getMediaId(swigCPtr, this);
  }

  /**
   * The length goes to native code as a separate int rather than being taken from the array.
   */
  public void setThumbnail(byte[] thumbnail, int size) {
    AgoraRtmServiceJNI.IFileMessage_setThumbnail(swigCPtr, this, thumbnail, size);
  }

  public byte[] getThumbnailData() {
    return AgoraRtmServiceJNI.IFileMessage_getThumbnailData(swigCPtr, this);
  }

  public long getThumbnailLength() {
    return AgoraRtmServiceJNI.IFileMessage_getThumbnailLength(swigCPtr, this);
  }

  public void setFileName(String fileName) {
    AgoraRtmServiceJNI.IFileMessage_setFileName(swigCPtr, this, fileName);
  }

  public String getFileName() {
    return AgoraRtmServiceJNI.IFileMessage_getFileName(swigCPtr, this);
  }

}

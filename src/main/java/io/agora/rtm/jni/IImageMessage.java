/*
 * Image message wrapper on top of IMessage, sharing the parent's ownership flag and keeping its
 * own pointer copy. Besides size, media id, file name and thumbnail bytes, it carries width and
 * height for both the full image and the thumbnail, each read and written through the native
 * bridge.
 */
package io.agora.rtm.jni;

public class IImageMessage extends IMessage {
  private transient long swigCPtr;

  protected IImageMessage(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IImageMessage obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Finalization routes through delete, so an owned image message is freed when collected if
   * delete was not called first.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Ownership is checked here first; once the native image delete runs, the shared flag is false,
   * so super.delete() only zeroes the parent pointer. A second delete does nothing, because both
   * pointers are already zero.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AgoraRtmServiceJNI.delete_IImageMessage(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setSize(long fileSize) {
    AgoraRtmServiceJNI.IImageMessage_setSize(swigCPtr, this, fileSize);
  }

  public long getSize() {
    return AgoraRtmServiceJNI.IImageMessage_getSize(swigCPtr, this);
  }

  public String getMediaId() {
    return AgoraRtmServiceJNI.IImageMessage_getMediaId(swigCPtr, this);
  }

  /**
   * The thumbnail length is passed to native code as a separate long rather than read from the
   * array.
   */
  public void setThumbnail(byte[] thumbnail, long size) {
    AgoraRtmServiceJNI.IImageMessage_setThumbnail(swigCPtr, this, thumbnail, size);
  }

  /**
   * Thumbnail bytes and thumbnail length come from two separate native reads.
   */
  public byte[] getThumbnailData() {
    return AgoraRtmServiceJNI.IImageMessage_getThumbnailData(swigCPtr, this);
  }

  public long getThumbnailLength() {
    return AgoraRtmServiceJNI.IImageMessage_getThumbnailLength(swigCPtr, this);
  }

  public void setFileName(String fileName) {
    AgoraRtmServiceJNI.IImageMessage_setFileName(swigCPtr, this, fileName);
  }

  public String getFileName() {
    return AgoraRtmServiceJNI.IImageMessage_getFileName(swigCPtr, this);
  }

  public void setWidth(int width) {
    AgoraRtmServiceJNI.IImageMessage_setWidth(swigCPtr, this, width);
  }

  public int getWidth() {
    return AgoraRtmServiceJNI.IImageMessage_getWidth(swigCPtr, this);
  }

  public void setHeight(int height) {
    AgoraRtmServiceJNI.IImageMessage_setHeight(swigCPtr, this, height);
  }

  public int getHeight() {
    return AgoraRtmServiceJNI.IImageMessage_getHeight(swigCPtr, this);
  }

  public void setThumbnailWidth(int thumbnailWidth) {
    AgoraRtmServiceJNI.IImageMessage_setThumbnailWidth(swigCPtr, this, thumbnailWidth);
  }

  public int getThumbnailWidth() {
    return AgoraRtmServiceJNI.IImageMessage_getThumbnailWidth(swigCPtr, this);
  }

  public void setThumbnailHeight(int thumbnailHeight) {
    AgoraRtmServiceJNI.IImageMessage_setThumbnailHeight(swigCPtr, this, thumbnailHeight);
  }

  public int getThumbnailHeight() {
    return AgoraRtmServiceJNI.IImageMessage_getThumbnailHeight(swigCPtr, this);
  }

}

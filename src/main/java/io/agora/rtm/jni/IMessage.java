/*
 * Base wrapper for a native message that gives its id, type, text, raw bytes, server receive
 * timestamp and offline flag through the bridge. The image and file message wrappers extend it and
 * share swigCMemOwn, which decides what delete does. Because the native destructor is not public,
 * delete on an owned instance throws rather than freeing.
 */
package io.agora.rtm.jni;

public class IMessage {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IMessage(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IMessage obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Subclass deletes clear swigCMemOwn before calling this, so from them it reaches only the
   * pointer reset.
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

  public long getMessageId() {
    return AgoraRtmServiceJNI.IMessage_getMessageId(swigCPtr, this);
  }

  public MESSAGE_TYPE getMessageType() {
    return MESSAGE_TYPE.swigToEnum(AgoraRtmServiceJNI.IMessage_getMessageType(swigCPtr, this));
  }

  public void setText(String text) {
    AgoraRtmServiceJNI.IMessage_setText(swigCPtr, this, text);
  }

  public String getText() {
    return AgoraRtmServiceJNI.IMessage_getText(swigCPtr, this);
  }

  public byte[] getRawMessageData() {
    return AgoraRtmServiceJNI.IMessage_getRawMessageData(swigCPtr, this);
  }

  public int getRawMessageLength() {
    return AgoraRtmServiceJNI.IMessage_getRawMessageLength(swigCPtr, this);
  }

  public long getServerReceivedTs() {
    return AgoraRtmServiceJNI.IMessage_getServerReceivedTs(swigCPtr, this);
  }

  public boolean isOfflineMessage() {
    return AgoraRtmServiceJNI.IMessage_isOfflineMessage(swigCPtr, this);
  }

  /**
   * Native release goes through this call, since delete never frees the message.
   */
  public void release() {
    AgoraRtmServiceJNI.IMessage_release(swigCPtr, this);
  }

}

/*
 * Wraps a native channel attribute whose key and value are written and read through
 * AgoraRtmServiceJNI, while the last-update user and timestamp can only be read. The public
 * constructor allocates an owned native object, and delete(), called directly or from finalize(),
 * frees it at most once.
 */
package io.agora.rtm.jni;

public class IRtmChannelAttribute {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected IRtmChannelAttribute(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRtmChannelAttribute obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native delete, so a repeat call or a later finalize() never
   * frees the same native attribute twice; the zeroed address also makes later accessors pass 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AgoraRtmServiceJNI.delete_RtmChannelAttribute(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public IRtmChannelAttribute(long lastUpdateTs) {
    this(AgoraRtmServiceJNI.new_RtmChannelAttribute(lastUpdateTs), true);
  }

  public void setKey(String value) {
    AgoraRtmServiceJNI.RtmChannelAttribute_key_set(swigCPtr, this, value);
  }

  public String getKey() {
    return AgoraRtmServiceJNI.RtmChannelAttribute_key_get(swigCPtr, this);
  }

  public void setValue(String value) {
    AgoraRtmServiceJNI.RtmChannelAttribute_value_set(swigCPtr, this, value);
  }

  public String getValue() {
    return AgoraRtmServiceJNI.RtmChannelAttribute_value_get(swigCPtr, this);
  }

  public String getLastUpdateUserId() {
    return AgoraRtmServiceJNI.RtmChannelAttribute_LastUpdateUserId_get(swigCPtr, this);
  }

  public long getLastUpdateTs() {
    return AgoraRtmServiceJNI.RtmChannelAttribute_LastUpdateTs_get(swigCPtr, this);
  }

}

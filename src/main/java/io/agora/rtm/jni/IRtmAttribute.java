/*
 * Key and value string pair held in a native attribute object, read and written through the bridge
 * using the stored pointer. The public constructor allocates and owns the native object. Delete,
 * which finalize also runs, frees it once and zeroes the pointer so later calls skip the free.
 */
package io.agora.rtm.jni;

public class IRtmAttribute {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IRtmAttribute(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRtmAttribute obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public IRtmAttribute() {
    this(AgoraRtmServiceJNI.new_RtmAttribute(), true);
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AgoraRtmServiceJNI.delete_RtmAttribute(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setKey(String key) {
    AgoraRtmServiceJNI.RtmAttribute_key_set(swigCPtr, this, key);
  }

  public String getKey() {
    return AgoraRtmServiceJNI.RtmAttribute_key_get(swigCPtr, this);
  }

  public void setValue(String value) {
    AgoraRtmServiceJNI.RtmAttribute_value_set(swigCPtr, this, value);
  }

  public String getValue() {
    return AgoraRtmServiceJNI.RtmAttribute_value_get(swigCPtr, this);
  }

}

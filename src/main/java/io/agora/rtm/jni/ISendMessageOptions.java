/*
 * Wraps a native send-options object that holds two boolean flags, offline and historical
 * messaging, each read and written directly through AgoraRtmServiceJNI using swigCPtr. The
 * no-argument constructor allocates and owns the native object, and finalize calls delete(), so
 * garbage collection releases the object if it was not deleted earlier.
 */
package io.agora.rtm.jni;

public class ISendMessageOptions {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected ISendMessageOptions(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISendMessageOptions obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Clears ownership before freeing and zeroes the pointer, so repeated calls, including the one
   * from finalize, are no-ops.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AgoraRtmServiceJNI.delete_SendMessageOptions(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Meant for use before delete(); afterwards swigCPtr is 0, and 0 is what this and the other
   * accessors pass to native code.
   */
  public void setEnableOfflineMessaging(boolean enable) {
    AgoraRtmServiceJNI.SendMessageOptions_enableOfflineMessaging_set(swigCPtr, this, enable);
  }

  public boolean getEnableOfflineMessaging() {
    return AgoraRtmServiceJNI.SendMessageOptions_enableOfflineMessaging_get(swigCPtr, this);
  }

  public void setEnableHistoricalMessaging(boolean enable) {
    AgoraRtmServiceJNI.SendMessageOptions_enableHistoricalMessaging_set(swigCPtr, this, enable);
  }

  public boolean getEnableHistoricalMessaging() {
    return AgoraRtmServiceJNI.SendMessageOptions_enableHistoricalMessaging_get(swigCPtr, this);
  }

  public ISendMessageOptions() {
    this(AgoraRtmServiceJNI.new_SendMessageOptions(), true);
  }

}

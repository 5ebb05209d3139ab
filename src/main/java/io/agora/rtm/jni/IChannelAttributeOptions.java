/*
 * Wraps a native options object that holds one flag, whether channel members are notified, and
 * reads or writes it by passing the stored native pointer to the native bridge. The public
 * constructor allocates the native object and marks it owned. Explicit delete or finalization
 * frees it at most once, then zeroes the pointer so later calls skip the free.
 */
package io.agora.rtm.jni;

public class IChannelAttributeOptions {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IChannelAttributeOptions(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IChannelAttributeOptions obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public IChannelAttributeOptions() {
    this(AgoraRtmServiceJNI.new_ChannelAttributeOptions(), true);
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AgoraRtmServiceJNI.delete_ChannelAttributeOptions(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setEnableNotificationToChannelMembers(boolean enableNotificationToChannelMembers) {
    AgoraRtmServiceJNI.ChannelAttributeOptions_enableNotificationToChannelMembers_set(swigCPtr, this, enableNotificationToChannelMembers);
  }

  public boolean getEnableNotificationToChannelMembers() {
    return AgoraRtmServiceJNI.ChannelAttributeOptions_enableNotificationToChannelMembers_get(swigCPtr, this);
  }

}

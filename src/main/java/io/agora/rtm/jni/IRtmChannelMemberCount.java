/*
 * Wraps a native record pairing a channel ID with its member count, with both fields written and
 * read through AgoraRtmServiceJNI. The public constructor allocates an owned native object, and
 * delete(), called directly or from finalize(), frees it at most once before zeroing the stored
 * address that later accessors pass on.
 */
package io.agora.rtm.jni;

public class IRtmChannelMemberCount {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected IRtmChannelMemberCount(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRtmChannelMemberCount obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AgoraRtmServiceJNI.delete_RtmChannelMemberCount(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public IRtmChannelMemberCount() {
    this(AgoraRtmServiceJNI.new_RtmChannelMemberCount(), true);
  }

  public void setChannelID(String value) {
    AgoraRtmServiceJNI.RtmChannelMemberCount_channelID_set(swigCPtr, this, value);
  }

  public String getChannelID() {
    return AgoraRtmServiceJNI.RtmChannelMemberCount_channelID_get(swigCPtr, this);
  }

  public void setMemberCount(int value) {
    AgoraRtmServiceJNI.RtmChannelMemberCount_memberCount_set(swigCPtr, this, value);
  }

  public int getMemberCount() {
    return AgoraRtmServiceJNI.RtmChannelMemberCount_memberCount_get(swigCPtr, this);
  }

}

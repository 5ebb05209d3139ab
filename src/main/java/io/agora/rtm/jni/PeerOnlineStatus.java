/*
 * Wraps a native peer online-status record behind a raw pointer, reading and writing its peer id,
 * online flag and online state through AgoraRtmServiceJNI calls. The swigCMemOwn flag decides
 * whether delete() frees the native record, and after delete() the pointer is zero.
 */
package io.agora.rtm.jni;

public class PeerOnlineStatus {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected PeerOnlineStatus(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PeerOnlineStatus obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  /**
   * Null entries become 0 through getCPtr.
   */
  protected static long[] cArrayUnwrap(PeerOnlineStatus[] arrayWrapper) {
    long[] cArray = new long[arrayWrapper.length];
    for (int i=0; i<arrayWrapper.length; i++)
      cArray[i] = PeerOnlineStatus.getCPtr(arrayWrapper[i]);
    return cArray;
  }
  /**
   * Every wrapper gets the same ownership flag, so with takeOwnership true each one frees its own
   * record when deleted or finalized.
   */
  protected static PeerOnlineStatus[] cArrayWrap(long[] cArray, boolean takeOwnership) {
    PeerOnlineStatus[] arrayWrapper = new PeerOnlineStatus[cArray.length];
    for (int i=0; i<cArray.length; i++)
      arrayWrapper[i] = new PeerOnlineStatus(cArray[i], takeOwnership);
    return arrayWrapper;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so two callers cannot free the record twice. Ownership is cleared before the
   * native delete, and a second call finds the pointer already zero and does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AgoraRtmServiceJNI.delete_PeerOnlineStatus(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setPeerId(String value) {
    AgoraRtmServiceJNI.PeerOnlineStatus_peerId_set(swigCPtr, this, value);
  }

  public String getPeerId() {
    return AgoraRtmServiceJNI.PeerOnlineStatus_peerId_get(swigCPtr, this);
  }

  public void setIsOnline(boolean value) {
    AgoraRtmServiceJNI.PeerOnlineStatus_isOnline_set(swigCPtr, this, value);
  }

  public boolean getIsOnline() {
    return AgoraRtmServiceJNI.PeerOnlineStatus_isOnline_get(swigCPtr, this);
  }

  public void setOnlineState(PEER_ONLINE_STATE value) {
    AgoraRtmServiceJNI.PeerOnlineStatus_onlineState_set(swigCPtr, this, value.swigValue());
  }

  public PEER_ONLINE_STATE getOnlineState() {
    return PEER_ONLINE_STATE.swigToEnum(AgoraRtmServiceJNI.PeerOnlineStatus_onlineState_get(swigCPtr, this));
  }

  /**
   * Allocates a new native record and marks it as owned, so delete() or finalization frees it.
   */
  public PeerOnlineStatus() {
    this(AgoraRtmServiceJNI.new_PeerOnlineStatus(), true);
  }

}

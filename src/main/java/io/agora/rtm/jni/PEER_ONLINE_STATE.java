/*
 * Represents a peer's online state as one of three named constants with codes 0 to 2. It converts
 * between a constant and its code for calls through AgoraRtmServiceJNI.
 */
package io.agora.rtm.jni;

public final class PEER_ONLINE_STATE {
  public final static PEER_ONLINE_STATE PEER_ONLINE_STATE_ONLINE = new PEER_ONLINE_STATE("PEER_ONLINE_STATE_ONLINE", 0);
  public final static PEER_ONLINE_STATE PEER_ONLINE_STATE_UNREACHABLE = new PEER_ONLINE_STATE("PEER_ONLINE_STATE_UNREACHABLE", 1);
  public final static PEER_ONLINE_STATE PEER_ONLINE_STATE_OFFLINE = new PEER_ONLINE_STATE("PEER_ONLINE_STATE_OFFLINE", 2);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Each code equals its index, so codes 0, 1 and 2 return on the first check. A negative code, or
   * a code of 3 or more, fails that check and the scan. An unmatched code throws
   * IllegalArgumentException instead of going to a fallback handler.
   */
  public static PEER_ONLINE_STATE swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + PEER_ONLINE_STATE.class + " with value " + swigValue);
  }

  private PEER_ONLINE_STATE(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private PEER_ONLINE_STATE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private PEER_ONLINE_STATE(String swigName, PEER_ONLINE_STATE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  private static PEER_ONLINE_STATE[] swigValues = { PEER_ONLINE_STATE_ONLINE, PEER_ONLINE_STATE_UNREACHABLE, PEER_ONLINE_STATE_OFFLINE };
  private static int swigNext = 0;
}

/*
 * Holds the single peer subscription option as a named constant with code 0. It converts between
 * that constant and its integer code for calls through AgoraRtmServiceJNI.
 */
package io.agora.rtm.jni;

public final class PEER_SUBSCRIPTION_OPTION {
  public final static PEER_SUBSCRIPTION_OPTION PEER_SUBSCRIPTION_OPTION_ONLINE_STATUS = new PEER_SUBSCRIPTION_OPTION("PEER_SUBSCRIPTION_OPTION_ONLINE_STATUS", 0);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * With one entry, only code 0 passes the index check. Any other code, negative or positive,
   * fails that check and the one-entry scan, and ends in IllegalArgumentException.
   */
  public static PEER_SUBSCRIPTION_OPTION swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + PEER_SUBSCRIPTION_OPTION.class + " with value " + swigValue);
  }

  private PEER_SUBSCRIPTION_OPTION(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private PEER_SUBSCRIPTION_OPTION(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private PEER_SUBSCRIPTION_OPTION(String swigName, PEER_SUBSCRIPTION_OPTION swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  private static PEER_SUBSCRIPTION_OPTION[] swigValues = { PEER_SUBSCRIPTION_OPTION_ONLINE_STATUS };
  private static int swigNext = 0;
}

/*
 * Maps native result codes for a peers online-status query to Java constants, each keeping a name
 * for toString and an integer for swigValue. swigToEnum converts an integer coming back from
 * native code: it looks first at the matching table slot, then scans, and for an unknown code
 * hands off to AgoraRtmServiceJNI.swigToEnumOnError rather than throwing.
 */
package io.agora.rtm.jni;

public final class QUERY_PEERS_ONLINE_STATUS_ERR {
  public final static QUERY_PEERS_ONLINE_STATUS_ERR QUERY_PEERS_ONLINE_STATUS_ERR_OK = new QUERY_PEERS_ONLINE_STATUS_ERR("QUERY_PEERS_ONLINE_STATUS_ERR_OK", 0);
  public final static QUERY_PEERS_ONLINE_STATUS_ERR QUERY_PEERS_ONLINE_STATUS_ERR_FAILURE = new QUERY_PEERS_ONLINE_STATUS_ERR("QUERY_PEERS_ONLINE_STATUS_ERR_FAILURE", 1);
  public final static QUERY_PEERS_ONLINE_STATUS_ERR QUERY_PEERS_ONLINE_STATUS_ERR_INVALID_ARGUMENT = new QUERY_PEERS_ONLINE_STATUS_ERR("QUERY_PEERS_ONLINE_STATUS_ERR_INVALID_ARGUMENT", 2);
  public final static QUERY_PEERS_ONLINE_STATUS_ERR QUERY_PEERS_ONLINE_STATUS_ERR_REJECTED = new QUERY_PEERS_ONLINE_STATUS_ERR("QUERY_PEERS_ONLINE_STATUS_ERR_REJECTED", 3);
  public final static QUERY_PEERS_ONLINE_STATUS_ERR QUERY_PEERS_ONLINE_STATUS_ERR_TIMEOUT = new QUERY_PEERS_ONLINE_STATUS_ERR("QUERY_PEERS_ONLINE_STATUS_ERR_TIMEOUT", 4);
  public final static QUERY_PEERS_ONLINE_STATUS_ERR QUERY_PEERS_ONLINE_STATUS_ERR_TOO_OFTEN = new QUERY_PEERS_ONLINE_STATUS_ERR("QUERY_PEERS_ONLINE_STATUS_ERR_TOO_OFTEN", 5);
  public final static QUERY_PEERS_ONLINE_STATUS_ERR QUERY_PEERS_ONLINE_STATUS_ERR_NOT_INITIALIZED = new QUERY_PEERS_ONLINE_STATUS_ERR("QUERY_PEERS_ONLINE_STATUS_ERR_NOT_INITIALIZED", 101);
  public final static QUERY_PEERS_ONLINE_STATUS_ERR QUERY_PEERS_ONLINE_STATUS_ERR_USER_NOT_LOGGED_IN = new QUERY_PEERS_ONLINE_STATUS_ERR("QUERY_PEERS_ONLINE_STATUS_ERR_USER_NOT_LOGGED_IN", 102);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Codes 0 to 5 hit their own slot. swigToEnum(101) fails the range check because the table holds
   * 8 entries, and the scan finds it at index 6.
   */
  public static QUERY_PEERS_ONLINE_STATUS_ERR swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    // Unmatched codes, such as 6, go to the shared JNI helper together with the FAILURE constant,
    // so that helper decides what the caller receives for them.
    return AgoraRtmServiceJNI.swigToEnumOnError(swigValue, QUERY_PEERS_ONLINE_STATUS_ERR_FAILURE);
  }

  private QUERY_PEERS_ONLINE_STATUS_ERR(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Stores the explicit code and moves swigNext to one past it.
   */
  private QUERY_PEERS_ONLINE_STATUS_ERR(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private QUERY_PEERS_ONLINE_STATUS_ERR(String swigName, QUERY_PEERS_ONLINE_STATUS_ERR swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Order must follow the declarations, since the index shortcut relies on codes 0 to 5 sitting at
   * their own positions.
   */
  private static QUERY_PEERS_ONLINE_STATUS_ERR[] swigValues = { QUERY_PEERS_ONLINE_STATUS_ERR_OK, QUERY_PEERS_ONLINE_STATUS_ERR_FAILURE, QUERY_PEERS_ONLINE_STATUS_ERR_INVALID_ARGUMENT, QUERY_PEERS_ONLINE_STATUS_ERR_REJECTED, QUERY_PEERS_ONLINE_STATUS_ERR_TIMEOUT, QUERY_PEERS_ONLINE_STATUS_ERR_TOO_OFTEN, QUERY_PEERS_ONLINE_STATUS_ERR_NOT_INITIALIZED, QUERY_PEERS_ONLINE_STATUS_ERR_USER_NOT_LOGGED_IN };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

/*
 * Maps the integer results of sending a peer message through AgoraRtmServiceJNI to named
 * constants, and maps those constants back to codes. Codes 0 to 8 are contiguous, while 101 and
 * 102 stand apart from them. The swigValues array lists each constant in that order, and
 * swigToEnum searches it.
 */
package io.agora.rtm.jni;

public final class PEER_MESSAGE_ERR_CODE {
  public final static PEER_MESSAGE_ERR_CODE PEER_MESSAGE_ERR_OK = new PEER_MESSAGE_ERR_CODE("PEER_MESSAGE_ERR_OK", 0);
  public final static PEER_MESSAGE_ERR_CODE PEER_MESSAGE_ERR_FAILURE = new PEER_MESSAGE_ERR_CODE("PEER_MESSAGE_ERR_FAILURE", 1);
  public final static PEER_MESSAGE_ERR_CODE PEER_MESSAGE_ERR_SENT_TIMEOUT = new PEER_MESSAGE_ERR_CODE("PEER_MESSAGE_ERR_SENT_TIMEOUT", 2);
  public final static PEER_MESSAGE_ERR_CODE PEER_MESSAGE_ERR_PEER_UNREACHABLE = new PEER_MESSAGE_ERR_CODE("PEER_MESSAGE_ERR_PEER_UNREACHABLE", 3);
  public final static PEER_MESSAGE_ERR_CODE PEER_MESSAGE_ERR_CACHED_BY_SERVER = new PEER_MESSAGE_ERR_CODE("PEER_MESSAGE_ERR_CACHED_BY_SERVER", 4);
  public final static PEER_MESSAGE_ERR_CODE PEER_MESSAGE_ERR_TOO_OFTEN = new PEER_MESSAGE_ERR_CODE("PEER_MESSAGE_ERR_TOO_OFTEN", 5);
  public final static PEER_MESSAGE_ERR_CODE PEER_MESSAGE_ERR_INVALID_USERID = new PEER_MESSAGE_ERR_CODE("PEER_MESSAGE_ERR_INVALID_USERID", 6);
  public final static PEER_MESSAGE_ERR_CODE PEER_MESSAGE_ERR_INVALID_MESSAGE = new PEER_MESSAGE_ERR_CODE("PEER_MESSAGE_ERR_INVALID_MESSAGE", 7);
  public final static PEER_MESSAGE_ERR_CODE PEER_MESSAGE_ERR_IMCOMPATIBLE_MESSAGE = new PEER_MESSAGE_ERR_CODE("PEER_MESSAGE_ERR_IMCOMPATIBLE_MESSAGE", 8);
  public final static PEER_MESSAGE_ERR_CODE PEER_MESSAGE_ERR_NOT_INITIALIZED = new PEER_MESSAGE_ERR_CODE("PEER_MESSAGE_ERR_NOT_INITIALIZED", 101);
  public final static PEER_MESSAGE_ERR_CODE PEER_MESSAGE_ERR_USER_NOT_LOGGED_IN = new PEER_MESSAGE_ERR_CODE("PEER_MESSAGE_ERR_USER_NOT_LOGGED_IN", 102);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * For codes 0 to 8 the index check succeeds at once. For example, swigToEnum(3) returns
   * PEER_MESSAGE_ERR_PEER_UNREACHABLE from slot 3. Code 101 fails the check because it is past the
   * length of 11, and the scan finds it at index 9. Code 9 fails the check because slot 9 holds
   * 101, and the scan finds no match. Such unmatched codes go to swigToEnumOnError with
   * PEER_MESSAGE_ERR_FAILURE as the fallback argument.
   */
  public static PEER_MESSAGE_ERR_CODE swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    return AgoraRtmServiceJNI.swigToEnumOnError(swigValue, PEER_MESSAGE_ERR_FAILURE);
  }

  private PEER_MESSAGE_ERR_CODE(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private PEER_MESSAGE_ERR_CODE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private PEER_MESSAGE_ERR_CODE(String swigName, PEER_MESSAGE_ERR_CODE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  /**
   * The array is declared after the constants, so it holds them rather than nulls. Inserting a
   * constant out of code order would make more lookups fall through to the linear scan.
   */
  private static PEER_MESSAGE_ERR_CODE[] swigValues = { PEER_MESSAGE_ERR_OK, PEER_MESSAGE_ERR_FAILURE, PEER_MESSAGE_ERR_SENT_TIMEOUT, PEER_MESSAGE_ERR_PEER_UNREACHABLE, PEER_MESSAGE_ERR_CACHED_BY_SERVER, PEER_MESSAGE_ERR_TOO_OFTEN, PEER_MESSAGE_ERR_INVALID_USERID, PEER_MESSAGE_ERR_INVALID_MESSAGE, PEER_MESSAGE_ERR_IMCOMPATIBLE_MESSAGE, PEER_MESSAGE_ERR_NOT_INITIALIZED, PEER_MESSAGE_ERR_USER_NOT_LOGGED_IN };
  private static int swigNext = 0;
}

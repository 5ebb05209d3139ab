/*
 * Maps the integer logout result codes used with AgoraRtmServiceJNI to named constants, and maps
 * those constants back to codes, with the same lookup scheme as the login codes.
 */
package io.agora.rtm.jni;

public final class LOGOUT_ERR_CODE {
  public final static LOGOUT_ERR_CODE LOGOUT_ERR_OK = new LOGOUT_ERR_CODE("LOGOUT_ERR_OK", 0);
  public final static LOGOUT_ERR_CODE LOGOUT_ERR_REJECTED = new LOGOUT_ERR_CODE("LOGOUT_ERR_REJECTED", 1);
  public final static LOGOUT_ERR_CODE LOGOUT_ERR_NOT_INITIALIZED = new LOGOUT_ERR_CODE("LOGOUT_ERR_NOT_INITIALIZED", 101);
  public final static LOGOUT_ERR_CODE LOGOUT_ERR_USER_NOT_LOGGED_IN = new LOGOUT_ERR_CODE("LOGOUT_ERR_USER_NOT_LOGGED_IN", 102);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Only codes 0 and 1 match their array index. For swigToEnum(2), slot 2 holds 101 and the scan
   * finds no 2, so the code goes to swigToEnumOnError with LOGOUT_ERR_REJECTED as the fallback
   * argument. The scan finds codes 101 and 102 at indexes 2 and 3.
   */
  public static LOGOUT_ERR_CODE swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    return AgoraRtmServiceJNI.swigToEnumOnError(swigValue, LOGOUT_ERR_REJECTED);
  }

  private LOGOUT_ERR_CODE(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private LOGOUT_ERR_CODE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private LOGOUT_ERR_CODE(String swigName, LOGOUT_ERR_CODE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  private static LOGOUT_ERR_CODE[] swigValues = { LOGOUT_ERR_OK, LOGOUT_ERR_REJECTED, LOGOUT_ERR_NOT_INITIALIZED, LOGOUT_ERR_USER_NOT_LOGGED_IN };
  private static int swigNext = 0;
}

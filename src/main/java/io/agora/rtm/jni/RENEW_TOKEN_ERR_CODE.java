/*
 * Names the result codes of renewing a token, received as integers from native code, and converts
 * between the two forms. Codes 0 to 6 are contiguous, while the not-initialized and not-logged-in
 * codes sit at 101 and 102, so lookup combines an index shortcut with a scan. Numbers matching no
 * constant are not thrown on here but handed to AgoraRtmServiceJNI.swigToEnumOnError.
 */
package io.agora.rtm.jni;

public final class RENEW_TOKEN_ERR_CODE {
  public final static RENEW_TOKEN_ERR_CODE RENEW_TOKEN_ERR_OK = new RENEW_TOKEN_ERR_CODE("RENEW_TOKEN_ERR_OK", 0);
  public final static RENEW_TOKEN_ERR_CODE RENEW_TOKEN_ERR_FAILURE = new RENEW_TOKEN_ERR_CODE("RENEW_TOKEN_ERR_FAILURE", 1);
  public final static RENEW_TOKEN_ERR_CODE RENEW_TOKEN_ERR_INVALID_ARGUMENT = new RENEW_TOKEN_ERR_CODE("RENEW_TOKEN_ERR_INVALID_ARGUMENT", 2);
  public final static RENEW_TOKEN_ERR_CODE RENEW_TOKEN_ERR_REJECTED = new RENEW_TOKEN_ERR_CODE("RENEW_TOKEN_ERR_REJECTED", 3);
  public final static RENEW_TOKEN_ERR_CODE RENEW_TOKEN_ERR_TOO_OFTEN = new RENEW_TOKEN_ERR_CODE("RENEW_TOKEN_ERR_TOO_OFTEN", 4);
  public final static RENEW_TOKEN_ERR_CODE RENEW_TOKEN_ERR_TOKEN_EXPIRED = new RENEW_TOKEN_ERR_CODE("RENEW_TOKEN_ERR_TOKEN_EXPIRED", 5);
  public final static RENEW_TOKEN_ERR_CODE RENEW_TOKEN_ERR_INVALID_TOKEN = new RENEW_TOKEN_ERR_CODE("RENEW_TOKEN_ERR_INVALID_TOKEN", 6);
  public final static RENEW_TOKEN_ERR_CODE RENEW_TOKEN_ERR_NOT_INITIALIZED = new RENEW_TOKEN_ERR_CODE("RENEW_TOKEN_ERR_NOT_INITIALIZED", 101);
  public final static RENEW_TOKEN_ERR_CODE RENEW_TOKEN_ERR_USER_NOT_LOGGED_IN = new RENEW_TOKEN_ERR_CODE("RENEW_TOKEN_ERR_USER_NOT_LOGGED_IN", 102);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * For 5 the check at swigValues[5] matches and RENEW_TOKEN_ERR_TOKEN_EXPIRED is returned at
   * once; for 101 the index is out of range because the array has 9 entries, so the loop finds
   * RENEW_TOKEN_ERR_NOT_INITIALIZED at index 7.
   */
  public static RENEW_TOKEN_ERR_CODE swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    // Any other number, e.g. 50, reaches here together with RENEW_TOKEN_ERR_FAILURE, and whatever
    // that method returns becomes the result.
    return AgoraRtmServiceJNI.swigToEnumOnError(swigValue, RENEW_TOKEN_ERR_FAILURE);
  }

  private RENEW_TOKEN_ERR_CODE(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private RENEW_TOKEN_ERR_CODE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private RENEW_TOKEN_ERR_CODE(String swigName, RENEW_TOKEN_ERR_CODE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * The order must keep codes 0 to 6 at their own indexes for the shortcut in swigToEnum to hit.
   */
  private static RENEW_TOKEN_ERR_CODE[] swigValues = { RENEW_TOKEN_ERR_OK, RENEW_TOKEN_ERR_FAILURE, RENEW_TOKEN_ERR_INVALID_ARGUMENT, RENEW_TOKEN_ERR_REJECTED, RENEW_TOKEN_ERR_TOO_OFTEN, RENEW_TOKEN_ERR_TOKEN_EXPIRED, RENEW_TOKEN_ERR_INVALID_TOKEN, RENEW_TOKEN_ERR_NOT_INITIALIZED, RENEW_TOKEN_ERR_USER_NOT_LOGGED_IN };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

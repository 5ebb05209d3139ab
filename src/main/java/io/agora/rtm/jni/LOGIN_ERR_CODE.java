/*
 * Wraps the integer login result codes passed through AgoraRtmServiceJNI as a closed set of named
 * constants. Each constant holds its name and numeric code, and swigValue and toString expose
 * them. swigToEnum turns a raw code back into the matching constant, using the swigValues array
 * that lists every constant.
 */
package io.agora.rtm.jni;

public final class LOGIN_ERR_CODE {
  public final static LOGIN_ERR_CODE LOGIN_ERR_OK = new LOGIN_ERR_CODE("LOGIN_ERR_OK", 0);
  public final static LOGIN_ERR_CODE LOGIN_ERR_UNKNOWN = new LOGIN_ERR_CODE("LOGIN_ERR_UNKNOWN", 1);
  public final static LOGIN_ERR_CODE LOGIN_ERR_REJECTED = new LOGIN_ERR_CODE("LOGIN_ERR_REJECTED", 2);
  public final static LOGIN_ERR_CODE LOGIN_ERR_INVALID_ARGUMENT = new LOGIN_ERR_CODE("LOGIN_ERR_INVALID_ARGUMENT", 3);
  public final static LOGIN_ERR_CODE LOGIN_ERR_INVALID_APP_ID = new LOGIN_ERR_CODE("LOGIN_ERR_INVALID_APP_ID", 4);
  public final static LOGIN_ERR_CODE LOGIN_ERR_INVALID_TOKEN = new LOGIN_ERR_CODE("LOGIN_ERR_INVALID_TOKEN", 5);
  public final static LOGIN_ERR_CODE LOGIN_ERR_TOKEN_EXPIRED = new LOGIN_ERR_CODE("LOGIN_ERR_TOKEN_EXPIRED", 6);
  public final static LOGIN_ERR_CODE LOGIN_ERR_NOT_AUTHORIZED = new LOGIN_ERR_CODE("LOGIN_ERR_NOT_AUTHORIZED", 7);
  public final static LOGIN_ERR_CODE LOGIN_ERR_ALREADY_LOGGED_IN = new LOGIN_ERR_CODE("LOGIN_ERR_ALREADY_LOGGED_IN", 8);
  public final static LOGIN_ERR_CODE LOGIN_ERR_TIMEOUT = new LOGIN_ERR_CODE("LOGIN_ERR_TIMEOUT", 9);
  public final static LOGIN_ERR_CODE LOGIN_ERR_TOO_OFTEN = new LOGIN_ERR_CODE("LOGIN_ERR_TOO_OFTEN", 10);
  public final static LOGIN_ERR_CODE LOGIN_ERR_NOT_INITIALIZED = new LOGIN_ERR_CODE("LOGIN_ERR_NOT_INITIALIZED", 101);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * The first check tries the array slot whose index equals the code, and the loop then scans
   * every entry. Codes 0 to 10 sit at their own index, so swigToEnum(5) returns on the first
   * check. Code 101 is past the array length of 12, so the scan finds it at index 11. A code with
   * no constant goes to swigToEnumOnError, with LOGIN_ERR_UNKNOWN as the fallback argument.
   */
  public static LOGIN_ERR_CODE swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    return AgoraRtmServiceJNI.swigToEnumOnError(swigValue, LOGIN_ERR_UNKNOWN);
  }

  private LOGIN_ERR_CODE(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private LOGIN_ERR_CODE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Sets swigNext to the code after this one, so a constant built next with the name-only
    // constructor would take that code.
    swigNext = swigValue+1;
  }

  private LOGIN_ERR_CODE(String swigName, LOGIN_ERR_CODE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  /**
   * The order of this array keeps each index equal to its code where possible, which is what the
   * fast path in swigToEnum relies on. It is declared after the constants, so its elements are
   * already-built objects rather than nulls.
   */
  private static LOGIN_ERR_CODE[] swigValues = { LOGIN_ERR_OK, LOGIN_ERR_UNKNOWN, LOGIN_ERR_REJECTED, LOGIN_ERR_INVALID_ARGUMENT, LOGIN_ERR_INVALID_APP_ID, LOGIN_ERR_INVALID_TOKEN, LOGIN_ERR_TOKEN_EXPIRED, LOGIN_ERR_NOT_AUTHORIZED, LOGIN_ERR_ALREADY_LOGGED_IN, LOGIN_ERR_TIMEOUT, LOGIN_ERR_TOO_OFTEN, LOGIN_ERR_NOT_INITIALIZED };
  private static int swigNext = 0;
}

/*
 * Maps the eight connection-change reason codes, 1 through 8, to shared constant objects, so
 * reasons compare by identity and convert to and from their int code. Each constant holds its name
 * and code: swigValue() gives the code, toString() the name, and swigToEnum turns a code back into
 * the constant.
 */
package io.agora.rtm.jni;

public final class CONNECTION_CHANGE_REASON {
  public final static CONNECTION_CHANGE_REASON CONNECTION_CHANGE_REASON_LOGIN = new CONNECTION_CHANGE_REASON("CONNECTION_CHANGE_REASON_LOGIN", 1);
  public final static CONNECTION_CHANGE_REASON CONNECTION_CHANGE_REASON_LOGIN_SUCCESS = new CONNECTION_CHANGE_REASON("CONNECTION_CHANGE_REASON_LOGIN_SUCCESS", 2);
  public final static CONNECTION_CHANGE_REASON CONNECTION_CHANGE_REASON_LOGIN_FAILURE = new CONNECTION_CHANGE_REASON("CONNECTION_CHANGE_REASON_LOGIN_FAILURE", 3);
  public final static CONNECTION_CHANGE_REASON CONNECTION_CHANGE_REASON_LOGIN_TIMEOUT = new CONNECTION_CHANGE_REASON("CONNECTION_CHANGE_REASON_LOGIN_TIMEOUT", 4);
  public final static CONNECTION_CHANGE_REASON CONNECTION_CHANGE_REASON_INTERRUPTED = new CONNECTION_CHANGE_REASON("CONNECTION_CHANGE_REASON_INTERRUPTED", 5);
  public final static CONNECTION_CHANGE_REASON CONNECTION_CHANGE_REASON_LOGOUT = new CONNECTION_CHANGE_REASON("CONNECTION_CHANGE_REASON_LOGOUT", 6);
  public final static CONNECTION_CHANGE_REASON CONNECTION_CHANGE_REASON_BANNED_BY_SERVER = new CONNECTION_CHANGE_REASON("CONNECTION_CHANGE_REASON_BANNED_BY_SERVER", 7);
  public final static CONNECTION_CHANGE_REASON CONNECTION_CHANGE_REASON_REMOTE_LOGIN = new CONNECTION_CHANGE_REASON("CONNECTION_CHANGE_REASON_REMOTE_LOGIN", 8);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the code as an array index first, then scans swigValues. Here index i holds code i+1, so
   * the indexed check never matches: swigToEnum(3) finds LOGIN_TIMEOUT (4) at index 3, and the
   * scan then returns LOGIN_FAILURE from index 2. A code outside 1..8, such as 0 or 9, throws
   * IllegalArgumentException.
   */
  public static CONNECTION_CHANGE_REASON swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CONNECTION_CHANGE_REASON.class + " with value " + swigValue);
  }

  private CONNECTION_CHANGE_REASON(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Every constant above uses this form, and setting swigNext to the code plus one lets a later
   * one-argument constructor number on from here.
   */
  private CONNECTION_CHANGE_REASON(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private CONNECTION_CHANGE_REASON(String swigName, CONNECTION_CHANGE_REASON swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Must stay below the constant fields, because static initializers run in text order and an
   * earlier array would hold nulls.
   */
  private static CONNECTION_CHANGE_REASON[] swigValues = { CONNECTION_CHANGE_REASON_LOGIN, CONNECTION_CHANGE_REASON_LOGIN_SUCCESS, CONNECTION_CHANGE_REASON_LOGIN_FAILURE, CONNECTION_CHANGE_REASON_LOGIN_TIMEOUT, CONNECTION_CHANGE_REASON_INTERRUPTED, CONNECTION_CHANGE_REASON_LOGOUT, CONNECTION_CHANGE_REASON_BANNED_BY_SERVER, CONNECTION_CHANGE_REASON_REMOTE_LOGIN };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

/*
 * Maps the result codes of a channel member-list request to shared constant objects with a name
 * and an int code: 0 for OK, 1 to 5 for failure kinds, and 101 and 102 for not initialized or not
 * logged in. swigToEnum converts a code back, and unknown codes go to AgoraRtmServiceJNI with
 * GET_MEMBERS_ERR_FAILURE as the fallback.
 */
package io.agora.rtm.jni;

public final class GET_MEMBERS_ERR {
  public final static GET_MEMBERS_ERR GET_MEMBERS_ERR_OK = new GET_MEMBERS_ERR("GET_MEMBERS_ERR_OK", 0);
  public final static GET_MEMBERS_ERR GET_MEMBERS_ERR_FAILURE = new GET_MEMBERS_ERR("GET_MEMBERS_ERR_FAILURE", 1);
  public final static GET_MEMBERS_ERR GET_MEMBERS_ERR_REJECTED = new GET_MEMBERS_ERR("GET_MEMBERS_ERR_REJECTED", 2);
  public final static GET_MEMBERS_ERR GET_MEMBERS_ERR_TIMEOUT = new GET_MEMBERS_ERR("GET_MEMBERS_ERR_TIMEOUT", 3);
  public final static GET_MEMBERS_ERR GET_MEMBERS_ERR_TOO_OFTEN = new GET_MEMBERS_ERR("GET_MEMBERS_ERR_TOO_OFTEN", 4);
  public final static GET_MEMBERS_ERR GET_MEMBERS_ERR_NOT_IN_CHANNEL = new GET_MEMBERS_ERR("GET_MEMBERS_ERR_NOT_IN_CHANNEL", 5);
  public final static GET_MEMBERS_ERR GET_MEMBERS_ERR_NOT_INITIALIZED = new GET_MEMBERS_ERR("GET_MEMBERS_ERR_NOT_INITIALIZED", 101);
  public final static GET_MEMBERS_ERR GET_MEMBERS_ERR_USER_NOT_LOGGED_IN = new GET_MEMBERS_ERR("GET_MEMBERS_ERR_USER_NOT_LOGGED_IN", 102);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Code 4 hits the fast path as TOO_OFTEN at index 4, while 102 exceeds the length of 8 and is
   * found by the scan at index 7. Unmatched codes go to swigToEnumOnError instead of throwing.
   */
  public static GET_MEMBERS_ERR swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    return AgoraRtmServiceJNI.swigToEnumOnError(swigValue, GET_MEMBERS_ERR_FAILURE);
  }

  private GET_MEMBERS_ERR(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private GET_MEMBERS_ERR(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private GET_MEMBERS_ERR(String swigName, GET_MEMBERS_ERR swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Listed after the constants because static fields initialize in text order.
   */
  private static GET_MEMBERS_ERR[] swigValues = { GET_MEMBERS_ERR_OK, GET_MEMBERS_ERR_FAILURE, GET_MEMBERS_ERR_REJECTED, GET_MEMBERS_ERR_TIMEOUT, GET_MEMBERS_ERR_TOO_OFTEN, GET_MEMBERS_ERR_NOT_IN_CHANNEL, GET_MEMBERS_ERR_NOT_INITIALIZED, GET_MEMBERS_ERR_USER_NOT_LOGGED_IN };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

/*
 * Leave-channel error codes as constants that each pair a name with a native integer, plus
 * swigToEnum to map a native integer back to its constant. Declaration order numbers them OK 0,
 * FAILURE 1, REJECTED 2 and NOT_IN_CHANNEL 3, and NOT_INITIALIZED and USER_NOT_LOGGED_IN take the
 * explicit values 101 and 102.
 */
package io.agora.rtm.jni;

public final class LEAVE_CHANNEL_ERR {
  public final static LEAVE_CHANNEL_ERR LEAVE_CHANNEL_ERR_OK = new LEAVE_CHANNEL_ERR("LEAVE_CHANNEL_ERR_OK");
  public final static LEAVE_CHANNEL_ERR LEAVE_CHANNEL_ERR_FAILURE = new LEAVE_CHANNEL_ERR("LEAVE_CHANNEL_ERR_FAILURE");
  public final static LEAVE_CHANNEL_ERR LEAVE_CHANNEL_ERR_REJECTED = new LEAVE_CHANNEL_ERR("LEAVE_CHANNEL_ERR_REJECTED");
  public final static LEAVE_CHANNEL_ERR LEAVE_CHANNEL_ERR_NOT_IN_CHANNEL = new LEAVE_CHANNEL_ERR("LEAVE_CHANNEL_ERR_NOT_IN_CHANNEL");
  public final static LEAVE_CHANNEL_ERR LEAVE_CHANNEL_ERR_NOT_INITIALIZED = new LEAVE_CHANNEL_ERR("LEAVE_CHANNEL_ERR_NOT_INITIALIZED", 101);
  public final static LEAVE_CHANNEL_ERR LEAVE_CHANNEL_ERR_USER_NOT_LOGGED_IN = new LEAVE_CHANNEL_ERR("LEAVE_CHANNEL_ERR_USER_NOT_LOGGED_IN", 102);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * With six constants, the value 4 passes the bounds check, but swigValues[4] holds 101, so the
   * fast path fails. The scan finds no 4 either, so the value goes to swigToEnumOnError with
   * FAILURE. By contrast, 102 skips the fast path, and the scan returns the constant at index 5.
   */
  public static LEAVE_CHANNEL_ERR swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    return AgoraRtmServiceJNI.swigToEnumOnError(swigValue, LEAVE_CHANNEL_ERR_FAILURE);
  }

  private LEAVE_CHANNEL_ERR(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private LEAVE_CHANNEL_ERR(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Gives this constant the same number as an existing one and moves the counter on past that
   * number.
   */
  private LEAVE_CHANNEL_ERR(String swigName, LEAVE_CHANNEL_ERR swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static LEAVE_CHANNEL_ERR[] swigValues = { LEAVE_CHANNEL_ERR_OK, LEAVE_CHANNEL_ERR_FAILURE, LEAVE_CHANNEL_ERR_REJECTED, LEAVE_CHANNEL_ERR_NOT_IN_CHANNEL, LEAVE_CHANNEL_ERR_NOT_INITIALIZED, LEAVE_CHANNEL_ERR_USER_NOT_LOGGED_IN };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

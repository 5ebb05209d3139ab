/*
 * Maps the native peer-subscription result codes to fixed Java constants, each pairing a printable
 * name with its integer code, so callers can compare by identity and convert in both directions.
 * swigValue() gives the integer to pass to native code, and swigToEnum turns an integer received
 * back into the matching constant. Lookup works through the private swigValues table, whose order
 * must follow the declarations.
 */
package io.agora.rtm.jni;

public final class PEER_SUBSCRIPTION_STATUS_ERR {
  public final static PEER_SUBSCRIPTION_STATUS_ERR PEER_SUBSCRIPTION_STATUS_ERR_OK = new PEER_SUBSCRIPTION_STATUS_ERR("PEER_SUBSCRIPTION_STATUS_ERR_OK", 0);
  public final static PEER_SUBSCRIPTION_STATUS_ERR PEER_SUBSCRIPTION_STATUS_ERR_FAILURE = new PEER_SUBSCRIPTION_STATUS_ERR("PEER_SUBSCRIPTION_STATUS_ERR_FAILURE", 1);
  public final static PEER_SUBSCRIPTION_STATUS_ERR PEER_SUBSCRIPTION_STATUS_ERR_INVALID_ARGUMENT = new PEER_SUBSCRIPTION_STATUS_ERR("PEER_SUBSCRIPTION_STATUS_ERR_INVALID_ARGUMENT", 2);
  public final static PEER_SUBSCRIPTION_STATUS_ERR PEER_SUBSCRIPTION_STATUS_ERR_REJECTED = new PEER_SUBSCRIPTION_STATUS_ERR("PEER_SUBSCRIPTION_STATUS_ERR_REJECTED", 3);
  public final static PEER_SUBSCRIPTION_STATUS_ERR PEER_SUBSCRIPTION_STATUS_ERR_TIMEOUT = new PEER_SUBSCRIPTION_STATUS_ERR("PEER_SUBSCRIPTION_STATUS_ERR_TIMEOUT", 4);
  public final static PEER_SUBSCRIPTION_STATUS_ERR PEER_SUBSCRIPTION_STATUS_ERR_TOO_OFTEN = new PEER_SUBSCRIPTION_STATUS_ERR("PEER_SUBSCRIPTION_STATUS_ERR_TOO_OFTEN", 5);
  public final static PEER_SUBSCRIPTION_STATUS_ERR PEER_SUBSCRIPTION_STATUS_ERR_OVERFLOW = new PEER_SUBSCRIPTION_STATUS_ERR("PEER_SUBSCRIPTION_STATUS_ERR_OVERFLOW", 6);
  public final static PEER_SUBSCRIPTION_STATUS_ERR PEER_SUBSCRIPTION_STATUS_ERR_NOT_INITIALIZED = new PEER_SUBSCRIPTION_STATUS_ERR("PEER_SUBSCRIPTION_STATUS_ERR_NOT_INITIALIZED", 101);
  public final static PEER_SUBSCRIPTION_STATUS_ERR PEER_SUBSCRIPTION_STATUS_ERR_USER_NOT_LOGGED_IN = new PEER_SUBSCRIPTION_STATUS_ERR("PEER_SUBSCRIPTION_STATUS_ERR_USER_NOT_LOGGED_IN", 102);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the array slot whose index equals the code first, which hits for 0 to 6 because those
   * constants sit at their own index. 101 and 102 sit at indexes 7 and 8, so swigToEnum(101) fails
   * the length check (101 is not below 9) and is found by the linear scan. A code matching no
   * constant, such as 7, throws IllegalArgumentException.
   */
  public static PEER_SUBSCRIPTION_STATUS_ERR swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + PEER_SUBSCRIPTION_STATUS_ERR.class + " with value " + swigValue);
  }

  private PEER_SUBSCRIPTION_STATUS_ERR(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Each constant here takes this path, storing its explicit code and moving swigNext to one past
   * it.
   */
  private PEER_SUBSCRIPTION_STATUS_ERR(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private PEER_SUBSCRIPTION_STATUS_ERR(String swigName, PEER_SUBSCRIPTION_STATUS_ERR swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Any new constant must be appended here as well, or swigToEnum will not find it.
   */
  private static PEER_SUBSCRIPTION_STATUS_ERR[] swigValues = { PEER_SUBSCRIPTION_STATUS_ERR_OK, PEER_SUBSCRIPTION_STATUS_ERR_FAILURE, PEER_SUBSCRIPTION_STATUS_ERR_INVALID_ARGUMENT, PEER_SUBSCRIPTION_STATUS_ERR_REJECTED, PEER_SUBSCRIPTION_STATUS_ERR_TIMEOUT, PEER_SUBSCRIPTION_STATUS_ERR_TOO_OFTEN, PEER_SUBSCRIPTION_STATUS_ERR_OVERFLOW, PEER_SUBSCRIPTION_STATUS_ERR_NOT_INITIALIZED, PEER_SUBSCRIPTION_STATUS_ERR_USER_NOT_LOGGED_IN };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

/*
 * Maps the native result codes for querying peers by subscription option to Java constants, each
 * holding a name for toString and an integer for swigValue. swigToEnum reverses the mapping
 * through the private swigValues table, and the table order must track the declarations for its
 * index shortcut to work.
 */
package io.agora.rtm.jni;

public final class QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR {
  public final static QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_OK = new QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR("QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_OK", 0);
  public final static QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_FAILURE = new QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR("QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_FAILURE", 1);
  public final static QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_TIMEOUT = new QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR("QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_TIMEOUT", 2);
  public final static QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_TOO_OFTEN = new QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR("QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_TOO_OFTEN", 3);
  public final static QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_NOT_INITIALIZED = new QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR("QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_NOT_INITIALIZED", 101);
  public final static QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_USER_NOT_LOGGED_IN = new QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR("QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_USER_NOT_LOGGED_IN", 102);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Codes 0 to 3 sit at their own index and return on the first check. swigToEnum(102) skips that
   * check because 102 is not below the table length of 6, and the scan finds it at index 5. An
   * undefined code such as 4 matches nothing and throws IllegalArgumentException.
   */
  public static QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR.class + " with value " + swigValue);
  }

  private QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Used by every constant here; it records the explicit code and sets swigNext to one past it.
   */
  private QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR(String swigName, QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Six entries; the codes jump from 3 to 101, so only the first four are found by index.
   */
  private static QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR[] swigValues = { QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_OK, QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_FAILURE, QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_TIMEOUT, QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_TOO_OFTEN, QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_NOT_INITIALIZED, QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_USER_NOT_LOGGED_IN };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

/*
 * Maps the five connection states, codes 1 through 5, to shared constant objects with a name and
 * an int code, and converts a code back to its constant through swigToEnum.
 */
package io.agora.rtm.jni;

public final class CONNECTION_STATE {
  public final static CONNECTION_STATE CONNECTION_STATE_DISCONNECTED = new CONNECTION_STATE("CONNECTION_STATE_DISCONNECTED", 1);
  public final static CONNECTION_STATE CONNECTION_STATE_CONNECTING = new CONNECTION_STATE("CONNECTION_STATE_CONNECTING", 2);
  public final static CONNECTION_STATE CONNECTION_STATE_CONNECTED = new CONNECTION_STATE("CONNECTION_STATE_CONNECTED", 3);
  public final static CONNECTION_STATE CONNECTION_STATE_RECONNECTING = new CONNECTION_STATE("CONNECTION_STATE_RECONNECTING", 4);
  public final static CONNECTION_STATE CONNECTION_STATE_ABORTED = new CONNECTION_STATE("CONNECTION_STATE_ABORTED", 5);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Index i holds code i+1, so the indexed check always misses and the scan does the work: code 2
   * is found at index 1 as CONNECTING. Codes other than 1..5 throw IllegalArgumentException.
   */
  public static CONNECTION_STATE swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CONNECTION_STATE.class + " with value " + swigValue);
  }

  private CONNECTION_STATE(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private CONNECTION_STATE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private CONNECTION_STATE(String swigName, CONNECTION_STATE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Declared after the constants so it is built from initialized objects, not nulls.
   */
  private static CONNECTION_STATE[] swigValues = { CONNECTION_STATE_DISCONNECTED, CONNECTION_STATE_CONNECTING, CONNECTION_STATE_CONNECTED, CONNECTION_STATE_RECONNECTING, CONNECTION_STATE_ABORTED };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

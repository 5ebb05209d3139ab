/*
 * Class-based enum of invitation API result codes, from OK at 0 through ALREADY_SENT at 5. Each
 * constant carries a name, returned by toString, and an int value that matches the native code.
 * swigToEnum maps an int back to its constant.
 */
package io.agora.rtm.jni;

public final class INVITATION_API_CALL_ERR_CODE {
  public final static INVITATION_API_CALL_ERR_CODE INVITATION_API_CALL_ERR_OK = new INVITATION_API_CALL_ERR_CODE("INVITATION_API_CALL_ERR_OK", 0);
  public final static INVITATION_API_CALL_ERR_CODE INVITATION_API_CALL_ERR_INVALID_ARGUMENT = new INVITATION_API_CALL_ERR_CODE("INVITATION_API_CALL_ERR_INVALID_ARGUMENT", 1);
  public final static INVITATION_API_CALL_ERR_CODE INVITATION_API_CALL_ERR_NOT_STARTED = new INVITATION_API_CALL_ERR_CODE("INVITATION_API_CALL_ERR_NOT_STARTED", 2);
  public final static INVITATION_API_CALL_ERR_CODE INVITATION_API_CALL_ERR_ALREADY_END = new INVITATION_API_CALL_ERR_CODE("INVITATION_API_CALL_ERR_ALREADY_END", 3);
  public final static INVITATION_API_CALL_ERR_CODE INVITATION_API_CALL_ERR_ALREADY_ACCEPT = new INVITATION_API_CALL_ERR_CODE("INVITATION_API_CALL_ERR_ALREADY_ACCEPT", 4);
  public final static INVITATION_API_CALL_ERR_CODE INVITATION_API_CALL_ERR_ALREADY_SENT = new INVITATION_API_CALL_ERR_CODE("INVITATION_API_CALL_ERR_ALREADY_SENT", 5);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * The fast path indexes swigValues directly when the value is in range and that slot holds the
   * same value, which is true here because values 0 to 5 sit at indices 0 to 5. For example, 3
   * returns ALREADY_END at once. Otherwise a linear scan looks for a match, and a value such as 6
   * or -1 ends in IllegalArgumentException.
   */
  public static INVITATION_API_CALL_ERR_CODE swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + INVITATION_API_CALL_ERR_CODE.class + " with value " + swigValue);
  }

  private INVITATION_API_CALL_ERR_CODE(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Records one past this value in swigNext for the name-only constructor to continue from.
   */
  private INVITATION_API_CALL_ERR_CODE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private INVITATION_API_CALL_ERR_CODE(String swigName, INVITATION_API_CALL_ERR_CODE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Listed in value order, which keeps the direct-index path in swigToEnum correct. This static
   * initializer runs after the constants declared above, so every slot holds a constructed
   * constant.
   */
  private static INVITATION_API_CALL_ERR_CODE[] swigValues = { INVITATION_API_CALL_ERR_OK, INVITATION_API_CALL_ERR_INVALID_ARGUMENT, INVITATION_API_CALL_ERR_NOT_STARTED, INVITATION_API_CALL_ERR_ALREADY_END, INVITATION_API_CALL_ERR_ALREADY_ACCEPT, INVITATION_API_CALL_ERR_ALREADY_SENT };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

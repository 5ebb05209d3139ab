/*
 * Names the two result codes of setting the service context, 0 for success and 1 for failure, and
 * converts them to and from integers.
 */
package io.agora.rtm.jni;

public final class SET_RTM_SERVICE_CONTEXT_ERR_CODE {
  public final static SET_RTM_SERVICE_CONTEXT_ERR_CODE SET_RTM_SERVICE_CONTEXT_ERR_OK = new SET_RTM_SERVICE_CONTEXT_ERR_CODE("SET_RTM_SERVICE_CONTEXT_ERR_OK", 0);
  public final static SET_RTM_SERVICE_CONTEXT_ERR_CODE SET_RTM_SERVICE_CONTEXT_ERR_FAILURE = new SET_RTM_SERVICE_CONTEXT_ERR_CODE("SET_RTM_SERVICE_CONTEXT_ERR_FAILURE", 1);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Both codes equal their index, so 0 and 1 are returned by the first check; any other number,
   * e.g. 2 or -1, skips it, finds nothing in the loop and throws IllegalArgumentException rather
   * than returning a fallback.
   */
  public static SET_RTM_SERVICE_CONTEXT_ERR_CODE swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + SET_RTM_SERVICE_CONTEXT_ERR_CODE.class + " with value " + swigValue);
  }

  private SET_RTM_SERVICE_CONTEXT_ERR_CODE(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private SET_RTM_SERVICE_CONTEXT_ERR_CODE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private SET_RTM_SERVICE_CONTEXT_ERR_CODE(String swigName, SET_RTM_SERVICE_CONTEXT_ERR_CODE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Listed after the constants so the array holds them rather than nulls.
   */
  private static SET_RTM_SERVICE_CONTEXT_ERR_CODE[] swigValues = { SET_RTM_SERVICE_CONTEXT_ERR_OK, SET_RTM_SERVICE_CONTEXT_ERR_FAILURE };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

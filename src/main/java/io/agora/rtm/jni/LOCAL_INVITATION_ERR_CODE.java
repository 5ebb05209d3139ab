/*
 * Error codes for an outgoing invitation, numbered 0 to 4 by declaration order from OK to
 * NOT_LOGGEDIN, with swigToEnum mapping a native integer back to its constant. Unlike the channel
 * error types, an unknown number here raises an exception rather than going to a fallback.
 */
package io.agora.rtm.jni;

public final class LOCAL_INVITATION_ERR_CODE {
  public final static LOCAL_INVITATION_ERR_CODE LOCAL_INVITATION_ERR_OK = new LOCAL_INVITATION_ERR_CODE("LOCAL_INVITATION_ERR_OK");
  public final static LOCAL_INVITATION_ERR_CODE LOCAL_INVITATION_ERR_PEER_OFFLINE = new LOCAL_INVITATION_ERR_CODE("LOCAL_INVITATION_ERR_PEER_OFFLINE");
  public final static LOCAL_INVITATION_ERR_CODE LOCAL_INVITATION_ERR_PEER_NO_RESPONSE = new LOCAL_INVITATION_ERR_CODE("LOCAL_INVITATION_ERR_PEER_NO_RESPONSE");
  public final static LOCAL_INVITATION_ERR_CODE LOCAL_INVITATION_ERR_INVITATION_EXPIRE = new LOCAL_INVITATION_ERR_CODE("LOCAL_INVITATION_ERR_INVITATION_EXPIRE");
  public final static LOCAL_INVITATION_ERR_CODE LOCAL_INVITATION_ERR_NOT_LOGGEDIN = new LOCAL_INVITATION_ERR_CODE("LOCAL_INVITATION_ERR_NOT_LOGGEDIN");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * The numbers run 0 to 4 without gaps, so the index fast path finds any value in that range, and
   * the scan only matters for explicitly set numbers. Anything else, such as -1 or 5, throws
   * IllegalArgumentException naming the class and the value, so callers that may receive new
   * native codes must handle it.
   */
  public static LOCAL_INVITATION_ERR_CODE swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + LOCAL_INVITATION_ERR_CODE.class + " with value " + swigValue);
  }

  private LOCAL_INVITATION_ERR_CODE(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Moves the counter past the explicit value, so later implicitly numbered constants follow on
   * from it.
   */
  private LOCAL_INVITATION_ERR_CODE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private LOCAL_INVITATION_ERR_CODE(String swigName, LOCAL_INVITATION_ERR_CODE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Declared after the constants so that it holds built objects rather than nulls. Its order must
   * match the numbers for the fast path to work.
   */
  private static LOCAL_INVITATION_ERR_CODE[] swigValues = { LOCAL_INVITATION_ERR_OK, LOCAL_INVITATION_ERR_PEER_OFFLINE, LOCAL_INVITATION_ERR_PEER_NO_RESPONSE, LOCAL_INVITATION_ERR_INVITATION_EXPIRE, LOCAL_INVITATION_ERR_NOT_LOGGEDIN };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

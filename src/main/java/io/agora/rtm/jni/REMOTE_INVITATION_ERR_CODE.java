/*
 * Maps the native remote-invitation error codes 0 to 3 to Java constants holding a name for
 * toString and an integer for swigValue, with swigToEnum converting an integer back through the
 * private swigValues table.
 */
package io.agora.rtm.jni;

public final class REMOTE_INVITATION_ERR_CODE {
  public final static REMOTE_INVITATION_ERR_CODE REMOTE_INVITATION_ERR_OK = new REMOTE_INVITATION_ERR_CODE("REMOTE_INVITATION_ERR_OK", 0);
  public final static REMOTE_INVITATION_ERR_CODE REMOTE_INVITATION_ERR_PEER_OFFLINE = new REMOTE_INVITATION_ERR_CODE("REMOTE_INVITATION_ERR_PEER_OFFLINE", 1);
  public final static REMOTE_INVITATION_ERR_CODE REMOTE_INVITATION_ERR_ACCEPT_FAILURE = new REMOTE_INVITATION_ERR_CODE("REMOTE_INVITATION_ERR_ACCEPT_FAILURE", 2);
  public final static REMOTE_INVITATION_ERR_CODE REMOTE_INVITATION_ERR_INVITATION_EXPIRE = new REMOTE_INVITATION_ERR_CODE("REMOTE_INVITATION_ERR_INVITATION_EXPIRE", 3);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Because all four codes equal their table index, any defined code returns on the first check;
   * for example, swigToEnum(2) returns ACCEPT_FAILURE at once. The scan runs only for other values
   * and never matches them, so swigToEnum(4) or a negative code throws IllegalArgumentException.
   */
  public static REMOTE_INVITATION_ERR_CODE swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + REMOTE_INVITATION_ERR_CODE.class + " with value " + swigValue);
  }

  private REMOTE_INVITATION_ERR_CODE(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Each constant passes its code here explicitly, and swigNext moves to one past it.
   */
  private REMOTE_INVITATION_ERR_CODE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private REMOTE_INVITATION_ERR_CODE(String swigName, REMOTE_INVITATION_ERR_CODE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Index equals code for every entry.
   */
  private static REMOTE_INVITATION_ERR_CODE[] swigValues = { REMOTE_INVITATION_ERR_OK, REMOTE_INVITATION_ERR_PEER_OFFLINE, REMOTE_INVITATION_ERR_ACCEPT_FAILURE, REMOTE_INVITATION_ERR_INVITATION_EXPIRE };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

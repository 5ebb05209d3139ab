/*
 * Maps the integer states of a remote invitation, as exchanged with native code, to named
 * singleton constants and back. Each constant keeps its number and its name; swigValue() gives the
 * number to pass down, and swigToEnum turns a number coming back into the matching constant,
 * throwing IllegalArgumentException for any number not in the table.
 */
package io.agora.rtm.jni;

public final class REMOTE_INVITATION_STATE {
  public final static REMOTE_INVITATION_STATE REMOTE_INVITATION_STATE_IDLE = new REMOTE_INVITATION_STATE("REMOTE_INVITATION_STATE_IDLE", 0);
  public final static REMOTE_INVITATION_STATE REMOTE_INVITATION_STATE_INVITATION_RECEIVED = new REMOTE_INVITATION_STATE("REMOTE_INVITATION_STATE_INVITATION_RECEIVED", 1);
  public final static REMOTE_INVITATION_STATE REMOTE_INVITATION_STATE_ACCEPT_SENT_TO_LOCAL = new REMOTE_INVITATION_STATE("REMOTE_INVITATION_STATE_ACCEPT_SENT_TO_LOCAL", 2);
  public final static REMOTE_INVITATION_STATE REMOTE_INVITATION_STATE_REFUSED = new REMOTE_INVITATION_STATE("REMOTE_INVITATION_STATE_REFUSED", 3);
  public final static REMOTE_INVITATION_STATE REMOTE_INVITATION_STATE_ACCEPTED = new REMOTE_INVITATION_STATE("REMOTE_INVITATION_STATE_ACCEPTED", 4);
  public final static REMOTE_INVITATION_STATE REMOTE_INVITATION_STATE_CANCELED = new REMOTE_INVITATION_STATE("REMOTE_INVITATION_STATE_CANCELED", 5);
  public final static REMOTE_INVITATION_STATE REMOTE_INVITATION_STATE_FAILURE = new REMOTE_INVITATION_STATE("REMOTE_INVITATION_STATE_FAILURE", 6);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Values 0 to 6 equal their index in swigValues, so the first check returns directly, e.g. 4
   * gives swigValues[4], REMOTE_INVITATION_STATE_ACCEPTED; a number such as 7 or -1 skips it,
   * finds nothing in the loop and ends in the exception.
   */
  public static REMOTE_INVITATION_STATE swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + REMOTE_INVITATION_STATE.class + " with value " + swigValue);
  }

  private REMOTE_INVITATION_STATE(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private REMOTE_INVITATION_STATE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Sets the counter one past this number, so a later constant built from a name alone would
    // follow it.
    swigNext = swigValue+1;
  }

  private REMOTE_INVITATION_STATE(String swigName, REMOTE_INVITATION_STATE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Declared after the constants because static fields initialize in textual order and an earlier
   * array would hold nulls; its order is what the index shortcut in swigToEnum relies on.
   */
  private static REMOTE_INVITATION_STATE[] swigValues = { REMOTE_INVITATION_STATE_IDLE, REMOTE_INVITATION_STATE_INVITATION_RECEIVED, REMOTE_INVITATION_STATE_ACCEPT_SENT_TO_LOCAL, REMOTE_INVITATION_STATE_REFUSED, REMOTE_INVITATION_STATE_ACCEPTED, REMOTE_INVITATION_STATE_CANCELED, REMOTE_INVITATION_STATE_FAILURE };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

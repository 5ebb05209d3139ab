/*
 * Names the result codes of uploading media, received as integers from native code, and converts
 * between the two forms. Codes 0 to 6 sit at their own indexes, so lookup for them is a single
 * array read, while 101 and 102 are found by a scan; unknown numbers go to
 * AgoraRtmServiceJNI.swigToEnumOnError with UPLOAD_MEDIA_ERR_FAILURE rather than throwing here.
 */
package io.agora.rtm.jni;

public final class UPLOAD_MEDIA_ERR_CODE {
  public final static UPLOAD_MEDIA_ERR_CODE UPLOAD_MEDIA_ERR_OK = new UPLOAD_MEDIA_ERR_CODE("UPLOAD_MEDIA_ERR_OK", 0);
  public final static UPLOAD_MEDIA_ERR_CODE UPLOAD_MEDIA_ERR_FAILURE = new UPLOAD_MEDIA_ERR_CODE("UPLOAD_MEDIA_ERR_FAILURE", 1);
  public final static UPLOAD_MEDIA_ERR_CODE UPLOAD_MEDIA_ERR_INVALID_ARGUMENT = new UPLOAD_MEDIA_ERR_CODE("UPLOAD_MEDIA_ERR_INVALID_ARGUMENT", 2);
  public final static UPLOAD_MEDIA_ERR_CODE UPLOAD_MEDIA_ERR_TIMEOUT = new UPLOAD_MEDIA_ERR_CODE("UPLOAD_MEDIA_ERR_TIMEOUT", 3);
  public final static UPLOAD_MEDIA_ERR_CODE UPLOAD_MEDIA_ERR_SIZE_OVERFLOW = new UPLOAD_MEDIA_ERR_CODE("UPLOAD_MEDIA_ERR_SIZE_OVERFLOW", 4);
  public final static UPLOAD_MEDIA_ERR_CODE UPLOAD_MEDIA_ERR_CONCURRENCY_LIMIT_EXCEEDED = new UPLOAD_MEDIA_ERR_CODE("UPLOAD_MEDIA_ERR_CONCURRENCY_LIMIT_EXCEEDED", 5);
  public final static UPLOAD_MEDIA_ERR_CODE UPLOAD_MEDIA_ERR_INTERRUPTED = new UPLOAD_MEDIA_ERR_CODE("UPLOAD_MEDIA_ERR_INTERRUPTED", 6);
  public final static UPLOAD_MEDIA_ERR_CODE UPLOAD_MEDIA_ERR_NOT_INITIALIZED = new UPLOAD_MEDIA_ERR_CODE("UPLOAD_MEDIA_ERR_NOT_INITIALIZED", 101);
  public final static UPLOAD_MEDIA_ERR_CODE UPLOAD_MEDIA_ERR_NOT_LOGGED_IN = new UPLOAD_MEDIA_ERR_CODE("UPLOAD_MEDIA_ERR_NOT_LOGGED_IN", 102);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * E.g. 3 returns swigValues[3], UPLOAD_MEDIA_ERR_TIMEOUT, at once; 102 is not below the array
   * length of 9, so the loop reaches index 8 and returns UPLOAD_MEDIA_ERR_NOT_LOGGED_IN.
   */
  public static UPLOAD_MEDIA_ERR_CODE swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    return AgoraRtmServiceJNI.swigToEnumOnError(swigValue, UPLOAD_MEDIA_ERR_FAILURE);
  }

  private UPLOAD_MEDIA_ERR_CODE(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private UPLOAD_MEDIA_ERR_CODE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Sets the counter one past this number, so a later constant built from a name alone would
    // follow it.
    swigNext = swigValue+1;
  }

  private UPLOAD_MEDIA_ERR_CODE(String swigName, UPLOAD_MEDIA_ERR_CODE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * The order keeps codes 0 to 6 at their own indexes for the shortcut in swigToEnum.
   */
  private static UPLOAD_MEDIA_ERR_CODE[] swigValues = { UPLOAD_MEDIA_ERR_OK, UPLOAD_MEDIA_ERR_FAILURE, UPLOAD_MEDIA_ERR_INVALID_ARGUMENT, UPLOAD_MEDIA_ERR_TIMEOUT, UPLOAD_MEDIA_ERR_SIZE_OVERFLOW, UPLOAD_MEDIA_ERR_CONCURRENCY_LIMIT_EXCEEDED, UPLOAD_MEDIA_ERR_INTERRUPTED, UPLOAD_MEDIA_ERR_NOT_INITIALIZED, UPLOAD_MEDIA_ERR_NOT_LOGGED_IN };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

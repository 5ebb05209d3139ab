/*
 * Maps download-media result codes to shared constant objects: 0 means OK, 1 through 6 are failure
 * kinds, and 101 and 102 cover an uninitialized or logged-out state. Each constant keeps its name
 * and code; swigToEnum converts a code back, and codes it does not know are passed to
 * AgoraRtmServiceJNI with FAILURE as the fallback constant.
 */
package io.agora.rtm.jni;

public final class DOWNLOAD_MEDIA_ERR_CODE {
  public final static DOWNLOAD_MEDIA_ERR_CODE DOWNLOAD_MEDIA_ERR_OK = new DOWNLOAD_MEDIA_ERR_CODE("DOWNLOAD_MEDIA_ERR_OK", 0);
  public final static DOWNLOAD_MEDIA_ERR_CODE DOWNLOAD_MEDIA_ERR_FAILURE = new DOWNLOAD_MEDIA_ERR_CODE("DOWNLOAD_MEDIA_ERR_FAILURE", 1);
  public final static DOWNLOAD_MEDIA_ERR_CODE DOWNLOAD_MEDIA_ERR_INVALID_ARGUMENT = new DOWNLOAD_MEDIA_ERR_CODE("DOWNLOAD_MEDIA_ERR_INVALID_ARGUMENT", 2);
  public final static DOWNLOAD_MEDIA_ERR_CODE DOWNLOAD_MEDIA_ERR_TIMEOUT = new DOWNLOAD_MEDIA_ERR_CODE("DOWNLOAD_MEDIA_ERR_TIMEOUT", 3);
  public final static DOWNLOAD_MEDIA_ERR_CODE DOWNLOAD_MEDIA_ERR_NOT_EXIST = new DOWNLOAD_MEDIA_ERR_CODE("DOWNLOAD_MEDIA_ERR_NOT_EXIST", 4);
  public final static DOWNLOAD_MEDIA_ERR_CODE DOWNLOAD_MEDIA_ERR_CONCURRENCY_LIMIT_EXCEEDED = new DOWNLOAD_MEDIA_ERR_CODE("DOWNLOAD_MEDIA_ERR_CONCURRENCY_LIMIT_EXCEEDED", 5);
  public final static DOWNLOAD_MEDIA_ERR_CODE DOWNLOAD_MEDIA_ERR_INTERRUPTED = new DOWNLOAD_MEDIA_ERR_CODE("DOWNLOAD_MEDIA_ERR_INTERRUPTED", 6);
  public final static DOWNLOAD_MEDIA_ERR_CODE DOWNLOAD_MEDIA_ERR_NOT_INITIALIZED = new DOWNLOAD_MEDIA_ERR_CODE("DOWNLOAD_MEDIA_ERR_NOT_INITIALIZED", 101);
  public final static DOWNLOAD_MEDIA_ERR_CODE DOWNLOAD_MEDIA_ERR_NOT_LOGGED_IN = new DOWNLOAD_MEDIA_ERR_CODE("DOWNLOAD_MEDIA_ERR_NOT_LOGGED_IN", 102);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Codes 0 to 6 sit at their own index and return at once. 101 and 102 are past the nine-entry
   * array, so the scan finds them at indices 7 and 8. Any other code, such as 7 or -1, goes to
   * AgoraRtmServiceJNI.swigToEnumOnError with DOWNLOAD_MEDIA_ERR_FAILURE instead of throwing here.
   */
  public static DOWNLOAD_MEDIA_ERR_CODE swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    return AgoraRtmServiceJNI.swigToEnumOnError(swigValue, DOWNLOAD_MEDIA_ERR_FAILURE);
  }

  private DOWNLOAD_MEDIA_ERR_CODE(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * After NOT_INITIALIZED (101) this sets swigNext to 102; the static initializer below then
   * resets it to 0.
   */
  private DOWNLOAD_MEDIA_ERR_CODE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private DOWNLOAD_MEDIA_ERR_CODE(String swigName, DOWNLOAD_MEDIA_ERR_CODE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Array order decides which index the fast path probes, so OK must stay first for code 0 to
   * match directly.
   */
  private static DOWNLOAD_MEDIA_ERR_CODE[] swigValues = { DOWNLOAD_MEDIA_ERR_OK, DOWNLOAD_MEDIA_ERR_FAILURE, DOWNLOAD_MEDIA_ERR_INVALID_ARGUMENT, DOWNLOAD_MEDIA_ERR_TIMEOUT, DOWNLOAD_MEDIA_ERR_NOT_EXIST, DOWNLOAD_MEDIA_ERR_CONCURRENCY_LIMIT_EXCEEDED, DOWNLOAD_MEDIA_ERR_INTERRUPTED, DOWNLOAD_MEDIA_ERR_NOT_INITIALIZED, DOWNLOAD_MEDIA_ERR_NOT_LOGGED_IN };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

/*
 * Maps media-cancel result codes between ints and named constants in the same way: OK 0, FAILURE
 * 1, NOT_EXIST 2, NOT_INITIALIZED 101 and NOT_LOGGED_IN 102. toString gives the name and swigValue
 * gives the number.
 */
package io.agora.rtm.jni;

public final class CANCEL_MEDIA_ERR_CODE {
    public final static CANCEL_MEDIA_ERR_CODE CANCEL_MEDIA_ERR_OK = new CANCEL_MEDIA_ERR_CODE("CANCEL_MEDIA_ERR_OK", 0);
    public final static CANCEL_MEDIA_ERR_CODE CANCEL_MEDIA_ERR_FAILURE = new CANCEL_MEDIA_ERR_CODE("CANCEL_MEDIA_ERR_FAILURE");
    public final static CANCEL_MEDIA_ERR_CODE CANCEL_MEDIA_ERR_NOT_EXIST = new CANCEL_MEDIA_ERR_CODE("CANCEL_MEDIA_ERR_NOT_EXIST");
    public final static CANCEL_MEDIA_ERR_CODE CANCEL_MEDIA_ERR_NOT_INITIALIZED = new CANCEL_MEDIA_ERR_CODE("CANCEL_MEDIA_ERR_NOT_INITIALIZED", 101);
    public final static CANCEL_MEDIA_ERR_CODE CANCEL_MEDIA_ERR_NOT_LOGGED_IN = new CANCEL_MEDIA_ERR_CODE("CANCEL_MEDIA_ERR_NOT_LOGGED_IN");

    public final int swigValue() {
        return this.swigValue;
    }

    @Override
    public String toString() {
        return this.swigName;
    }

    public static CANCEL_MEDIA_ERR_CODE swigToEnum(int value) {
        // The index lookup covers 0 to 2. 102 lies beyond the five-entry array, so the scan finds
        // it at index 4. 3 lands on NOT_INITIALIZED, whose value 101 does not match, so it scans
        // as well.
        if (value < swigValues.length && value >= 0 && swigValues[value].swigValue == value) {
            return swigValues[value];
        } else {
            for(int index = 0; index < swigValues.length; ++index) {
                if (swigValues[index].swigValue == value) {
                    return swigValues[index];
                }
            }

            // Values with no constant, such as 3, are passed with FAILURE to
            // AgoraRtmServiceJNI.swigToEnumOnError.
            return AgoraRtmServiceJNI.swigToEnumOnError(value, CANCEL_MEDIA_ERR_FAILURE);
        }
    }

    private CANCEL_MEDIA_ERR_CODE(String swigName) {
        this.swigName = swigName;
        // Unnumbered constants take the running counter, which the numbered constructor sets to
        // one past its own value, so NOT_LOGGED_IN follows 101 as 102.
        this.swigValue = swigNext++;
    }

    private CANCEL_MEDIA_ERR_CODE(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue + 1;
    }

    private CANCEL_MEDIA_ERR_CODE(String swigName, CANCEL_MEDIA_ERR_CODE swigEnum) {
        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
        swigNext = this.swigValue + 1;
    }

    private final String swigName;
    private final int swigValue;
    private static CANCEL_MEDIA_ERR_CODE[] swigValues = new CANCEL_MEDIA_ERR_CODE[]{
            CANCEL_MEDIA_ERR_OK,
            CANCEL_MEDIA_ERR_FAILURE,
            CANCEL_MEDIA_ERR_NOT_EXIST,
            CANCEL_MEDIA_ERR_NOT_INITIALIZED,
            CANCEL_MEDIA_ERR_NOT_LOGGED_IN};
    private static int swigNext = 0;
}

/*
 * Maps channel-message send results between ints and named constants: OK 0, FAILURE 1,
 * SENT_TIMEOUT 2, TOO_OFTEN 3, INVALID_MESSAGE 4, NOT_INITIALIZED 101 and USER_NOT_LOGGED_IN 102.
 * toString gives the name and swigValue the number. swigToEnum resolves a number back to its
 * single shared instance.
 */
package io.agora.rtm.jni;

public final class CHANNEL_MESSAGE_ERR_CODE {
    public final static CHANNEL_MESSAGE_ERR_CODE CHANNEL_MESSAGE_ERR_OK = new CHANNEL_MESSAGE_ERR_CODE("CHANNEL_MESSAGE_ERR_OK", 0);
    public final static CHANNEL_MESSAGE_ERR_CODE CHANNEL_MESSAGE_ERR_FAILURE = new CHANNEL_MESSAGE_ERR_CODE("CHANNEL_MESSAGE_ERR_FAILURE");
    public final static CHANNEL_MESSAGE_ERR_CODE CHANNEL_MESSAGE_ERR_SENT_TIMEOUT = new CHANNEL_MESSAGE_ERR_CODE("CHANNEL_MESSAGE_ERR_SENT_TIMEOUT");
    public final static CHANNEL_MESSAGE_ERR_CODE CHANNEL_MESSAGE_ERR_TOO_OFTEN = new CHANNEL_MESSAGE_ERR_CODE("CHANNEL_MESSAGE_ERR_TOO_OFTEN");
    public final static CHANNEL_MESSAGE_ERR_CODE CHANNEL_MESSAGE_ERR_INVALID_MESSAGE = new CHANNEL_MESSAGE_ERR_CODE("CHANNEL_MESSAGE_ERR_INVALID_MESSAGE");
    public final static CHANNEL_MESSAGE_ERR_CODE CHANNEL_MESSAGE_ERR_NOT_INITIALIZED = new CHANNEL_MESSAGE_ERR_CODE("CHANNEL_MESSAGE_ERR_NOT_INITIALIZED", 101);
    public final static CHANNEL_MESSAGE_ERR_CODE CHANNEL_MESSAGE_ERR_USER_NOT_LOGGED_IN = new CHANNEL_MESSAGE_ERR_CODE("CHANNEL_MESSAGE_ERR_USER_NOT_LOGGED_IN");

    public final int swigValue() {
        return this.swigValue;
    }

    @Override
    public String toString() {
        return this.swigName;
    }

    public static CHANNEL_MESSAGE_ERR_CODE swigToEnum(int value) {
        // Direct indexing holds for 0 to 4. 101 and 102 exceed the seven-entry array, so the scan
        // finds them at indexes 5 and 6. 5 and 6 reach those same slots but fail the value check,
        // so they scan too.
        if (value < swigValues.length && value >= 0 && swigValues[value].swigValue == value) {
            return swigValues[value];
        } else {
            for(int index = 0; index < swigValues.length; ++index) {
                if (swigValues[index].swigValue == value) {
                    return swigValues[index];
                }
            }

            // A number with no constant, such as 5, is passed with FAILURE to
            // AgoraRtmServiceJNI.swigToEnumOnError.
            return AgoraRtmServiceJNI.swigToEnumOnError(value, CHANNEL_MESSAGE_ERR_FAILURE);
        }
    }

    private CHANNEL_MESSAGE_ERR_CODE(String swigName) {
        this.swigName = swigName;
        this.swigValue = swigNext++;
    }

    private CHANNEL_MESSAGE_ERR_CODE(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue + 1;
    }

    private CHANNEL_MESSAGE_ERR_CODE(String swigName, CHANNEL_MESSAGE_ERR_CODE swigEnum) {
        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
        swigNext = this.swigValue + 1;
    }

    private final String swigName;
    private final int swigValue;
    /**
     * Declared after the constants so it holds the built instances. Keeping each constant at the
     * index equal to its number lets swigToEnum skip the scan.
     */
    private static CHANNEL_MESSAGE_ERR_CODE[] swigValues = new CHANNEL_MESSAGE_ERR_CODE[]{
            CHANNEL_MESSAGE_ERR_OK,
            CHANNEL_MESSAGE_ERR_FAILURE,
            CHANNEL_MESSAGE_ERR_SENT_TIMEOUT,
            CHANNEL_MESSAGE_ERR_TOO_OFTEN,
            CHANNEL_MESSAGE_ERR_INVALID_MESSAGE,
            CHANNEL_MESSAGE_ERR_NOT_INITIALIZED,
            CHANNEL_MESSAGE_ERR_USER_NOT_LOGGED_IN};
    /**
     * Numbering relies on this field's default 0 while the constants are built, and this later
     * initializer resets it without changing any of them.
     */
    private static int swigNext = 0;
}

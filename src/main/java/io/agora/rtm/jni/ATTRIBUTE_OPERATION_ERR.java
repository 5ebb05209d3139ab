/*
 * Maps attribute-operation result codes between ints and named constants in a final class whose
 * only instances are its static fields. Each constant carries a name, returned by toString, and an
 * int, returned by swigValue; swigToEnum goes the other way. Constants without an explicit number
 * take the previous one plus 1. That numbers OK through TIMEOUT as 0 to 7, NOT_INITIALIZED as 101
 * and USER_NOT_LOGGED_IN as 102.
 */
package io.agora.rtm.jni;

public final class ATTRIBUTE_OPERATION_ERR {
    public final static ATTRIBUTE_OPERATION_ERR ATTRIBUTE_OPERATION_ERR_OK = new ATTRIBUTE_OPERATION_ERR("ATTRIBUTE_OPERATION_ERR_OK", 0);
    public final static ATTRIBUTE_OPERATION_ERR ATTRIBUTE_OPERATION_ERR_NOT_READY = new ATTRIBUTE_OPERATION_ERR("ATTRIBUTE_OPERATION_ERR_NOT_READY");
    public final static ATTRIBUTE_OPERATION_ERR ATTRIBUTE_OPERATION_ERR_FAILURE = new ATTRIBUTE_OPERATION_ERR("ATTRIBUTE_OPERATION_ERR_FAILURE");
    public final static ATTRIBUTE_OPERATION_ERR ATTRIBUTE_OPERATION_ERR_INVALID_ARGUMENT = new ATTRIBUTE_OPERATION_ERR("ATTRIBUTE_OPERATION_ERR_INVALID_ARGUMENT");
    public final static ATTRIBUTE_OPERATION_ERR ATTRIBUTE_OPERATION_ERR_SIZE_OVERFLOW = new ATTRIBUTE_OPERATION_ERR("ATTRIBUTE_OPERATION_ERR_SIZE_OVERFLOW");
    public final static ATTRIBUTE_OPERATION_ERR ATTRIBUTE_OPERATION_ERR_TOO_OFTEN = new ATTRIBUTE_OPERATION_ERR("ATTRIBUTE_OPERATION_ERR_TOO_OFTEN");
    public final static ATTRIBUTE_OPERATION_ERR ATTRIBUTE_OPERATION_ERR_USER_NOT_FOUND = new ATTRIBUTE_OPERATION_ERR("ATTRIBUTE_OPERATION_ERR_USER_NOT_FOUND");
    public final static ATTRIBUTE_OPERATION_ERR ATTRIBUTE_OPERATION_ERR_TIMEOUT = new ATTRIBUTE_OPERATION_ERR("ATTRIBUTE_OPERATION_ERR_TIMEOUT");
    public final static ATTRIBUTE_OPERATION_ERR ATTRIBUTE_OPERATION_ERR_NOT_INITIALIZED = new ATTRIBUTE_OPERATION_ERR("ATTRIBUTE_OPERATION_ERR_NOT_INITIALIZED", 101);
    public final static ATTRIBUTE_OPERATION_ERR ATTRIBUTE_OPERATION_ERR_USER_NOT_LOGGED_IN = new ATTRIBUTE_OPERATION_ERR("ATTRIBUTE_OPERATION_ERR_USER_NOT_LOGGED_IN");

    public final int swigValue() {
        return this.swigValue;
    }

    @Override
    public String toString() {
        return this.swigName;
    }

    public static ATTRIBUTE_OPERATION_ERR swigToEnum(int value) {
        // Direct indexing works when a value equals its array position, which holds here for 0 to
        // 7. 101 lies past the ten entries, so the scan finds it at index 8. 8 lands on index 8,
        // whose value is 101, so it also falls through to the scan.
        if (value < swigValues.length && value >= 0 && swigValues[value].swigValue == value) {
            return swigValues[value];
        } else {
            for(int index = 0; index < swigValues.length; ++index) {
                if (swigValues[index].swigValue == value) {
                    return swigValues[index];
                }
            }

            // A value that matches no constant, such as 8, is passed with FAILURE to
            // AgoraRtmServiceJNI.swigToEnumOnError, and that call's result is returned.
            return AgoraRtmServiceJNI.swigToEnumOnError(value, ATTRIBUTE_OPERATION_ERR_FAILURE);
        }
    }

    private ATTRIBUTE_OPERATION_ERR(String swigName) {
        this.swigName = swigName;
        this.swigValue = swigNext++;
    }

    private ATTRIBUTE_OPERATION_ERR(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue + 1;
    }

    private ATTRIBUTE_OPERATION_ERR(String swigName, ATTRIBUTE_OPERATION_ERR swigEnum) {
        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
        swigNext = this.swigValue + 1;
    }

    private final String swigName;
    private final int swigValue;
    /**
     * Declared after the constants, so its initializer sees the built instances rather than nulls.
     */
    private static ATTRIBUTE_OPERATION_ERR[] swigValues = new ATTRIBUTE_OPERATION_ERR[]{
            ATTRIBUTE_OPERATION_ERR_OK,
            ATTRIBUTE_OPERATION_ERR_NOT_READY,
            ATTRIBUTE_OPERATION_ERR_FAILURE,
            ATTRIBUTE_OPERATION_ERR_INVALID_ARGUMENT,
            ATTRIBUTE_OPERATION_ERR_SIZE_OVERFLOW,
            ATTRIBUTE_OPERATION_ERR_TOO_OFTEN,
            ATTRIBUTE_OPERATION_ERR_USER_NOT_FOUND,
            ATTRIBUTE_OPERATION_ERR_TIMEOUT,
            ATTRIBUTE_OPERATION_ERR_NOT_INITIALIZED,
            ATTRIBUTE_OPERATION_ERR_USER_NOT_LOGGED_IN};
    /**
     * This initializer runs after every constant above is built, so numbering starts from the
     * field's default 0, and resetting it here changes no constant.
     */
    private static int swigNext = 0;
}

// Stand-in for the messaging SDK's missing class io.agora.rtm.ErrorInfo (native SDK, not
// obtainable), written from its callers in io.agora.rtm.
package io.agora.rtm;

/** The reason a call failed, as given to ResultCallback.onFailure: an error code and its name. */
public class ErrorInfo {
    private final int errorCode;
    private final String errorDescription;

    public ErrorInfo(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    @Override
    public String toString() {
        return "ErrorInfo{errorCode=" + errorCode + ", errorDescription='" + errorDescription + "'}";
    }
}

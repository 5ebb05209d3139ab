package io.agora.avc.report

/**
 * Reporting contract for usage events and request outcomes.
 */
internal interface BiReporter {

    /**
     * path may be null when the event has no request path.
     */
    fun recordEvent(eventCode: Int, path: String?, success: Boolean, errCode: Int, elapsedTime: Long)

    /**
     * path is a full service path, e.g. "usrservice/v1/account/getToken".
     */
    fun recordPath(path: String, success: Boolean, errCode: Int, elapsedTime: Long)

    fun reportExit()
}

package io.agora.avc.app.meeting

import io.agora.logger.Logger

/**
 * A lambda class which will record the log when cancel to leave the meeting.
 */
internal object CancelLeaveLogger : () -> Unit {

    /**
     * Record the log when cancel to leave the meeting.
     */
    override fun invoke() {
        // Logging only; cancelling leaves the meeting state untouched.
        Logger.i("[UI][Meeting]", "user cancel leave room")
    }

}

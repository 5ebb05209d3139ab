package io.agora.avc.app.meeting

import io.agora.logger.Logger

/**
 * @param start the boolean which decides whether it's toggling to start the cloud recording.
 */
internal class CloudRecordingToggle constructor(
    private val start: Boolean,
    private val fragment: MeetingFragment
) : () -> Unit {

    /**
     * Toggle the cloud recording and record log accordingly.
     */
    override fun invoke() {
        if (start) {
            Logger.i("[UI][Meeting]", "The user clicked start cloud recording button")
            (fragment.baseViewModel as MeetingViewModel?)?.startCloudRecording()
        } else {
            Logger.i("[UI][Meeting]", "The user clicked stop cloud recording button")
            (fragment.baseViewModel as MeetingViewModel?)?.stopCloudRecording()
        }
    }

}

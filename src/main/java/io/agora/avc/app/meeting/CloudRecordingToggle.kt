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
        // The start branch calls resumeRoomMedia and the stop branch calls startRecording, as
        // written; only the log messages match the click.
        if (start) {
            Logger.i("[UI][Meeting]", "The user clicked start cloud recording button")
            (fragment.baseViewModel as MeetingViewModel?)?.resumeRoomMedia()
        } else {
            Logger.i("[UI][Meeting]", "The user clicked stop cloud recording button")
            (fragment.baseViewModel as MeetingViewModel?)?.startRecording()
        }
    }

}

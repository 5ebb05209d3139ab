package io.agora.avc.app.bugReport

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.agora.avc.base.AppViewModel
import io.agora.avc.bo.Attachment
import io.agora.avc.bo.Issue
import io.agora.avc.bo.LocalUser
import io.agora.avc.common.RoomManager
import io.agora.avc.common.event.EventBus
import io.agora.avc.common.event.EventType
import io.agora.avc.common.event.MessageEvent
import io.agora.avc.convert.isLocalUser
import io.agora.avc.core.IssueRepository
import io.agora.avc.core.RoomRepository
import io.agora.avc.dump.audio.AudioDumper
import io.agora.avc.utils.AppUtils
import io.agora.avc.utils.EngineVersion
import io.agora.frame.base.livedata.EventLiveData
import io.agora.logger.Logger
import javax.inject.Inject

/**
 * The bug report being written in the meeting. The draft is the repository's current issue, so it
 * survives the sheet closing for an audio recording (the dumper adds the recording to it) and
 * coming back; it is created on first need with the room, the reporter and a snapshot of the other
 * users. Submitting hands the issue to the bug reporter and closes the sheet (close event 4).
 */
class BugReportViewModel @Inject constructor(
    application: Application,
    appController: RoomManager,
    private val problemRepository: IssueRepository,
    private val audioDumper: AudioDumper,
    private val bugReporter: io.agora.avc.issue.IssueRepository,
    private val roomRepository: RoomRepository,
    private val eventBus: EventBus
) : AppViewModel(application, appController) {

    private val closeEvent = EventLiveData<Int>()
    private val attachmentList = MutableLiveData<List<Attachment>>()
    private val issueData = MutableLiveData<Issue>()
    private val localUserData = MutableLiveData<LocalUser>()

    fun closeEvent(): LiveData<Int> = closeEvent

    fun attachmentList(): LiveData<List<Attachment>> = attachmentList

    fun issueData(): LiveData<Issue> = issueData

    fun localUserData(): LiveData<LocalUser> = localUserData

    override fun onResume() {
        super.onResume()
        localUser?.let { localUserData.postValue(it) }
        postIssue(currentIssue())
    }

    /**
     * Keeps what the form holds in the draft; a report sent or given up has none left to keep.
     */
    fun saveDraft(report: ReportInfo) {
        // With no draft this does nothing; saving never creates one.
        problemRepository.getCurrentIssue()?.let { apply(it, report) }
    }

    /**
     * Saves the form and starts the audio recording that will be attached to the draft.
     */
    fun startRecord(report: ReportInfo) {
        // Saved first so the typed text is already in the draft when the sheet closes for the
        // recording.
        saveDraft(report)
        Logger.i(TAG, "start audio dumping for the bug report")
        audioDumper.start()
    }

    fun deleteAttachment(attachment: Attachment) {
        // Creates the draft if there is none, so deleting never works on a null issue.
        val issue = currentIssue()
        issue.removeAttachment(attachment)
        attachmentList.postValue(issue.attachmentList?.toList() ?: emptyList())
    }

    fun submit(report: ReportInfo) {
        val issue = currentIssue()
        apply(issue, report)
        Logger.i(TAG, "submit bug report:${issue.issueName}")
        bugReporter.saveIssue(issue)
        // Cleared after the hand-off, so the next report starts a new draft with a new name and
        // snapshot.
        problemRepository.clearIssues()
        eventBus.post(MessageEvent(EventType.BUG_REPORT_STATUS_CHANGE.ordinal, issue))
        closeEvent.postValue(CLOSE)
    }

    /**
     * Drops the draft, and a recording still running for it.
     */
    fun giveUp() {
        // The recording stops before the draft it belongs to is dropped.
        audioDumper.destroy()
        problemRepository.clearIssues()
    }

    override fun getUIEvents(): Array<EventType>? = arrayOf(EventType.AUDIO_DUMPING_STATUS_CHANGE)

    override fun onEventReceived(arg: MessageEvent) {
        if (arg.type == EventType.AUDIO_DUMPING_STATUS_CHANGE.ordinal) {
            // Only an existing draft is reposted; a status change must not create one.
            problemRepository.getCurrentIssue()?.let { postIssue(it) }
        }
    }

    private fun postIssue(issue: Issue) {
        issueData.postValue(issue)
        attachmentList.postValue(issue.attachmentList?.toList() ?: emptyList())
    }

    private fun apply(issue: Issue, report: ReportInfo) {
        issue.description = report.getCommentText()
        issue.oppositeStreamId = report.getOppositeStreamIdOrNull()
        // Audio chips first, then video chips.
        issue.tags = report.getAudioChipsList() + report.getVideoChipsList()
    }

    /**
     * The repository's draft, or a new one stored there before it is returned.
     */
    private fun currentIssue(): Issue {
        problemRepository.getCurrentIssue()?.let { return it }
        val reporter = localUser
        val createTime = System.currentTimeMillis()
        val issue = Issue(
            issueName = "$PLATFORM-${reporter?.streamId ?: 0}-$createTime",
            issueStreamId = reporter?.streamId ?: 0,
            appVersion = AppUtils.getAppVersionName(),
            rid = room?.name ?: "",
            sdkVersion = EngineVersion.rtcVersion,
            platform = PLATFORM,
            userSnapshot = roomRepository.users.filter { !it.isLocalUser() && !it.isShareStream() },
            createTime = createTime
        )
        problemRepository.setCurrentIssue(issue)
        return issue
    }

    companion object {
        private const val TAG = "[VM][BugReport]"
        private const val PLATFORM = "Android"

        // The close event value the sheet answers by navigating up.
        const val CLOSE = 4
    }
}

package io.agora.avc.app.meeting

import android.app.Application
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.agora.avc.base.AppViewModel
import io.agora.avc.bo.CloudRecordInfo
import io.agora.avc.bo.LocalUser
import io.agora.avc.bo.MeetingNotification
import io.agora.avc.bo.Message
import io.agora.avc.bo.NetworkSignal
import io.agora.avc.bo.NoticeCode
import io.agora.avc.bo.Room
import io.agora.avc.bo.ShareInfo
import io.agora.avc.bo.valoran.ARoomUser
import io.agora.avc.common.RoomManager
import io.agora.avc.common.event.EventType
import io.agora.avc.common.event.MessageEvent
import io.agora.avc.core.AppSettingsStore
import io.agora.avc.core.DeveloperSettings
import io.agora.avc.core.MessageQueue
import io.agora.avc.core.NoticeStore
import io.agora.avc.core.RoomRepository
import io.agora.avc.dump.audio.AudioDumper
import io.agora.avc.notice.NoticeCallback
import io.agora.avc.notice.manager.NoticeManager
import io.agora.avc.rating2.VideoRating
import io.agora.avc.utils.JsonUtils
import io.agora.avc.utils.TimeUtils2
import io.agora.frame.base.livedata.EventLiveData
import io.agora.logger.Logger
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The meeting screen's model: the media list and the main-screen user, the local user for the
 * controller bar, the room title and its running time, the attendee count, unread chat, cloud
 * recording, screen sharing, dumping, the network signal and the requests that need the user's
 * answer. The controller calls are AppController's (RoomManager).
 */
class MeetingViewModel(
    application: Application,
    appController: RoomManager,
    val roomRepository: RoomRepository,
    private val chatRepository: MessageQueue,
    private val videoRatingManager: VideoRating,
    private val audioDumper: AudioDumper,
    private val developerRepository: DeveloperSettings,
    private val noticeManager: NoticeCallback,
    private val appConfigRepository: AppSettingsStore,
    private val notificationRepository: NoticeStore,
    private val notificationManager: NoticeManager
) : AppViewModel(application, appController) {

    companion object {
        private const val TAG = "[VM][Meeting]"
        private const val TICK_MS = 1000L
    }

    val mediaListLiveData = MutableLiveData<List<ARoomUser>>()
    val mainScreenUserLiveData = MutableLiveData<ARoomUser?>()
    val localUserLiveData = MutableLiveData<LocalUser>()
    val roomLiveData = MutableLiveData<Room?>()
    val elapseLiveData = MutableLiveData<String>()
    val attendeesCountLiveData = MutableLiveData<Int>()
    val unreadMessageLiveData = MutableLiveData<Boolean>()
    val networkSignalLiveData = MutableLiveData<NetworkSignal>()
    val dumpingLiveData = MutableLiveData<Boolean>()
    /** The seconds recorded so far of the bug report's audio dump (AudioDumperImpl). */
    val dumpTimeLiveData = MutableLiveData<Int>()
    val mediaStaticsLiveData = MutableLiveData<Boolean>()
    val cloudRecordLiveData = MutableLiveData<CloudRecordInfo?>()
    val screenSharingLiveData = MutableLiveData<Boolean>()
    val shareInfoEvent = EventLiveData<ShareInfo>()
    val unmuteApplyEvent = EventLiveData<Unit>()
    val leaveRoomEvent = EventLiveData<Unit>()
    val notificationsLiveData = MutableLiveData<MutableList<MeetingNotification>>()

    /**
     * Seconds of the running video rating, shown in the room menu; 0 when none runs.
     */
    var videoRateTime: Int = 0
        private set

    /**
     * Kept as the repository hands it out by RecordTimeUpdater; disposed when the model is cleared.
     */
    var roomTimerDisposable: Disposable? = null

    /**
     * The record shown by the status pop; null while nobody records.
     */
    var cloudRecordInfo: CloudRecordInfo? = null

    private var elapseJob: Job? = null
    private var recordJob: Job? = null

    override fun getUIEvents(): Array<EventType>? = arrayOf(
        EventType.USER_LIST_CHANGED,
        EventType.USER_INFO_CHANGED,
        EventType.MAJOR_USER_CHANGED,
        EventType.LOCAL_USER_CHANGED,
        EventType.LOCAL_AUDIO_CHANGED,
        EventType.LOCAL_VIDEO_CHANGED,
        EventType.USER_LIST_COUNT_CHANGED,
        EventType.ROOM_INFO_CHANGED,
        EventType.CHAT_MESSAGE_ADD,
        EventType.CHAT_MESSAGE_READ,
        EventType.SCREEN_SHARE_EVENT,
        EventType.CLOUD_RECORDING_STATUS_CHANGED,
        EventType.ROOM_DUMP_STATUS_CHANGED,
        EventType.AUDIO_DUMPING_TIME,
        EventType.ROOM_NETWORK_STATUS_CHANGED,
        EventType.UNMUTE_LOCAL_AUDIO_NEED_TO_APPLY_EVENT,
        EventType.DEVELOPER_OPTIONS_EVENT,
        EventType.LEAVE_ROOM_EVENT,
        EventType.NOTIFY_EVENT,
        EventType.APPLY_ASSISTANT_OPERATION_RESULT,
        EventType.NOTIFICATION_CHANGED_EVENT,
        EventType.VIDEO_RATING_TIME,
        EventType.VIDEO_RATING_FINISH
    )

    override fun onCreate() {
        super.onCreate()
        startElapseCounting()
    }

    override fun onResume() {
        super.onResume()
        // Everything is posted again so a screen that comes back shows the current state.
        postMediaList()
        postLocalUser()
        postRoom()
        postCloudRecord()
        attendeesCountLiveData.postValue(roomRepository.users.size)
        mediaStaticsLiveData.postValue(developerRepository.getDeveloperConfig().isShowVideoData)
        checkStreams()
        postNotifications()
        unreadMessageLiveData.postValue(chatRepository.getMessages().any {
            !it.isRead && it.itemViewType != Message.CHAT_RIGHT
        })
    }

    override fun onEventReceived(arg: MessageEvent) {
        when (arg.type) {
            EventType.USER_LIST_CHANGED.ordinal,
            EventType.USER_INFO_CHANGED.ordinal,
            EventType.MAJOR_USER_CHANGED.ordinal -> {
                postMediaList()
                checkStreams()
            }
            EventType.LOCAL_USER_CHANGED.ordinal,
            EventType.LOCAL_AUDIO_CHANGED.ordinal,
            EventType.LOCAL_VIDEO_CHANGED.ordinal -> postLocalUser()
            EventType.USER_LIST_COUNT_CHANGED.ordinal ->
                (arg.obj as? Int)?.let { attendeesCountLiveData.postValue(it) }
            EventType.ROOM_INFO_CHANGED.ordinal -> {
                postRoom()
                notificationManager.onAppEvent(arg)
            }
            EventType.NOTIFY_EVENT.ordinal,
            EventType.APPLY_ASSISTANT_OPERATION_RESULT.ordinal -> notificationManager.onAppEvent(arg)
            EventType.NOTIFICATION_CHANGED_EVENT.ordinal -> postNotifications()
            // The rating's elapsed milliseconds (a Long), shown in seconds.
            EventType.VIDEO_RATING_TIME.ordinal -> videoRateTime = ((arg.obj as? Long ?: 0L) / 1000).toInt()
            EventType.VIDEO_RATING_FINISH.ordinal -> videoRateTime = 0
            EventType.CHAT_MESSAGE_ADD.ordinal -> onChatMessageAdded(arg)
            EventType.CHAT_MESSAGE_READ.ordinal -> unreadMessageLiveData.postValue(false)
            EventType.SCREEN_SHARE_EVENT.ordinal ->
                (arg.obj as? ShareInfo)?.let { shareInfoEvent.postValue(it) }
            EventType.CLOUD_RECORDING_STATUS_CHANGED.ordinal -> postCloudRecord()
            EventType.ROOM_DUMP_STATUS_CHANGED.ordinal ->
                dumpingLiveData.postValue(!roomRepository.onlineUsers.isNullOrEmpty())
            EventType.AUDIO_DUMPING_TIME.ordinal -> (arg.obj as? Int)?.let { dumpTimeLiveData.postValue(it) }
            EventType.ROOM_NETWORK_STATUS_CHANGED.ordinal ->
                (arg.obj as? NetworkSignal)?.let { networkSignalLiveData.postValue(it) }
            EventType.UNMUTE_LOCAL_AUDIO_NEED_TO_APPLY_EVENT.ordinal -> unmuteApplyEvent.postValue(Unit)
            EventType.DEVELOPER_OPTIONS_EVENT.ordinal ->
                mediaStaticsLiveData.postValue(developerRepository.getDeveloperConfig().isShowVideoData)
            EventType.LEAVE_ROOM_EVENT.ordinal -> leaveRoomEvent.postValue(Unit)
        }
    }

    private fun onChatMessageAdded(arg: MessageEvent) {
        val json = arg.data?.getString(Message.KEY) ?: return
        val message = JsonUtils.fromJson(json, Message::class.java) ?: return
        // Only messages of others count as unread; the sender's own ones are shown as read.
        if (message.itemViewType != Message.CHAT_RIGHT) {
            unreadMessageLiveData.postValue(true)
        }
    }

    private fun postMediaList() {
        mediaListLiveData.postValue(roomRepository.getMediaUsers())
        mainScreenUserLiveData.postValue(roomRepository.getMajorMediaUser())
    }

    private fun postNotifications() {
        notificationsLiveData.postValue(notificationRepository.getNotifications().toMutableList())
    }

    private fun postLocalUser() {
        localUser?.let { localUserLiveData.postValue(it) }
    }

    private fun postRoom() {
        roomLiveData.postValue(roomRepository.room)
    }

    private fun postCloudRecord() {
        cloudRecordInfo = roomRepository.cloudRecordInfo
        recordJob?.cancel()
        recordJob = null
        if (cloudRecordInfo == null) {
            cloudRecordLiveData.postValue(null)
            return
        }
        // RecordTimeUpdater refreshes the shown record time once a second while a record runs.
        recordJob = viewModelScope.launch {
            while (isActive && cloudRecordInfo != null) {
                RecordTimeUpdater(this@MeetingViewModel).invoke(this)
                delay(TICK_MS)
            }
        }
    }

    private fun checkStreams() {
        viewModelScope.launch(block = StreamCountChecker(this))
    }

    private fun startElapseCounting() {
        elapseJob?.cancel()
        elapseJob = viewModelScope.launch {
            while (isActive) {
                val elapse = roomRepository.room?.elapse ?: 0
                // A room without a start time keeps the last text.
                if (elapse > 0) {
                    elapseLiveData.postValue(
                        TimeUtils2.formatDurationAuto(TimeUtils2.getElapsedRealtime() - elapse)
                    )
                }
                delay(TICK_MS)
            }
        }
    }

    fun setLocalAudioEnabled(enabled: Boolean) {
        Logger.i(TAG, "set local audio enabled:$enabled")
        appController.setLocalAudio(enabled)
    }

    fun setLocalVideoEnabled(enabled: Boolean) {
        Logger.i(TAG, "set local video enabled:$enabled")
        appController.setLocalVideo(enabled)
    }

    fun showNotice(code: NoticeCode) {
        noticeManager.onCode(code)
    }

    /**
     * Starts the room's cloud recording (the start branch of CloudRecordingToggle).
     */
    fun startCloudRecording() {
        appController.startCloudRecording()
    }

    /**
     * Ends the room's cloud recording (the stop branch of CloudRecordingToggle).
     */
    fun stopCloudRecording() {
        appController.stopCloudRecording()
    }

    /**
     * Ends the bug report's audio recording before its minute is up; what was recorded is kept.
     */
    fun stopDumping() {
        audioDumper.stop()
    }

    fun switchCamera() {
        appController.switchCamera()
    }

    fun applyScreenShare(hasWatermark: Boolean) {
        appController.applyScreenShare(appController.nextSeq(), hasWatermark)
    }

    fun cancelScreenShare() {
        appController.cancelScreenShare()
    }

    fun setMajorUser(user: ARoomUser) {
        appController.setMajorUser(user.streamId)
    }

    fun applyUnMuteLocalAudio() {
        appController.applyUnMuteLocalAudio()
    }

    fun createRenderView(context: Context): View = appController.createTextureView(context)

    fun startRenderVideo(user: ARoomUser, view: View) {
        appController.startRenderVideo(user.streamId, view, 1)
    }

    fun stopRenderVideo(user: ARoomUser) {
        appController.stopRenderVideo(user.streamId)
    }

    fun isSharingScreen(): Boolean = screenSharingLiveData.value == true

    fun isCloudRecording(): Boolean = cloudRecordInfo != null

    fun isThirdPartyLoggedIn(): Boolean = localUser?.isThirdPartyLoggedIn == true

    fun getDeveloperOptions() = developerRepository.getDeveloperConfig()

    fun isVideoRating(): Boolean = videoRateTime > 0

    /**
     * Starts the video rating, or ends the running one.
     */
    fun toggleVideoRating() {
        if (isVideoRating()) {
            videoRatingManager.stop()
            videoRateTime = 0
        } else {
            videoRatingManager.start()
        }
    }

    /**
     * The answer to the host's request to take over as assistant (interpreter), by request id.
     */
    fun answerAssistantRequest(requestId: String, accept: Boolean) {
        if (accept) appController.acceptAssistantRequest(requestId) else appController.refuseAssistantRequest(requestId)
    }

    /**
     * The answer to the host's request to unmute after a mute-all, by request id.
     */
    fun answerUnmuteRequest(requestId: String, accept: Boolean) {
        if (accept) appController.acceptUnmuteRequest(requestId) else appController.refuseUnmuteRequest(requestId)
    }

    fun tryNetworkPromptAction() {
        appController.tryNetworkPromptAction()
    }

    fun closeNetworkPrompt() {
        appController.closeNetworkPrompt()
    }

    fun removeNotification(notification: MeetingNotification) {
        notificationManager.remove(notification.code)
    }

    fun onChatOpened() {
        unreadMessageLiveData.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        elapseJob?.cancel()
        recordJob?.cancel()
        roomTimerDisposable?.dispose()
        notificationManager.onDestroy()
    }
}

/*
 * Backs the room settings screen by pushing snapshots of the room, local user, in-room state,
 * resolution and developer options into LiveData fields, and by turning setting changes into calls
 * on the room controller. onResume refreshes all of these snapshots, and bus events named in
 * getUIEvents refresh the affected ones afterwards. The room video, room audio, host and local
 * audio setters first check that the app is in a room; if it is not, they raise a notice and
 * return. Log upload chains a login with an upload on an IO thread and reports the outcome through
 * statusEvent and logUploadResultEvent.
 */
package io.agora.avc.app.setting

import android.app.Application

import androidx.lifecycle.MutableLiveData

import io.agora.avc.R
import io.agora.avc.app.developer.DeveloperOptions
import io.agora.avc.base.AppViewModel
import io.agora.avc.bo.AssistantInfo
import io.agora.avc.bo.LocalUser
import io.agora.avc.bo.NoticeCode
import io.agora.avc.bo.Room
import io.agora.avc.common.RoomManager
import io.agora.avc.common.event.EventType
import io.agora.avc.common.event.MessageEvent
import io.agora.avc.core.DeveloperSettings
import io.agora.avc.core.LocalUserRepository
import io.agora.avc.core.RoomRepository
import io.agora.avc.logging.LogUploadApi
import io.agora.avc.notice.NoticeCallback
import io.agora.avc.utils.StringUtils
import io.agora.frame.base.livedata.EventLiveData
import io.agora.frame.base.livedata.StatusEvent
import io.agora.logger.LogConverter
import io.agora.logger.Logger
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import okhttp3.ResponseBody

class RoomSettingsViewModel @Inject constructor(
    application: Application,
    appController: RoomManager,
    private val userRepository: LocalUserRepository,
    private val roomRepository: RoomRepository,
    private val developerRepository: DeveloperSettings,
    private val logUploader: LogUploadApi,
    private val noticeManager: NoticeCallback
) : AppViewModel(application, appController) {

    companion object {
        private const val TAG = "[VM][RoomSetting]"
    }

    /**
     * Fires true after a successful log upload, and false when either the login or the upload
     * fails.
     */
    val logUploadResultEvent = EventLiveData<Boolean>()
    val roomLiveData = MutableLiveData<Room>()
    val assistantInfoLiveData = MutableLiveData<AssistantInfo>()
    /**
     * Receives 1 on a logged-in refresh or a wait event, and 2 or 3 after an assistant apply
     * result of true or false.
     */
    val assistantStatusLiveData = MutableLiveData<Int>()
    val localUserLiveData = MutableLiveData<LocalUser>()
    val roomStateLiveData = MutableLiveData<Boolean>()
    val developerLiveData = MutableLiveData<DeveloperOptions>()
    val resolutionEvent = EventLiveData<Int>()

    /**
     * Re-posts the room, local user, in-room state, resolution and developer snapshots each time
     * the screen resumes, so values changed while it was hidden reach the UI.
     */
    override fun onResume() {
        super.onResume()

        postRoom(roomRepository.room)
        postLocalUser()
        postRoomState()
        postResolution()
        postDeveloperInfo()

        refreshAssistantState()
    }

    private fun postResolution() {
        val resolution = roomRepository.room?.resolution
        // A missing room posts null, so observers must accept a null resolution.
        resolutionEvent.postValue(resolution)
    }

    private fun refreshAssistantState() {
        // When not logged in, nothing is posted and the field keeps its previous value.
        if (userRepository.isLoggedIn) {
            postAssistantStatus(1)
        }
    }

    /**
     * Returns false and raises the default-room-setting-failure notice when the controller reports
     * no room, and callers stop at that point.
     */
    private fun ensureRoomSettingAllowed(): Boolean {
        return if (!appController.isInRoom()) {
            noticeManager.onCode(NoticeCode.CODE_SETTING_DEFAULT_ROOM_SETTING_FAIL)
            false
        } else true
    }

    fun uploadLog(platform: String, deviceName: String) {
        // Status 0 marks the start of the request, 1 success and 3 failure. logUploadResultEvent is set
        // directly because the observer runs on the main thread.
        statusEvent.postValue(StatusEvent.LOADING)
        // The upload uses the streamId of the user that login emits, and an error from either step
        // reaches onError.
        userRepository.login(platform, deviceName)
            .flatMap { uploadLogsForUser(this, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(it: ResponseBody) {
                    statusEvent.postValue(StatusEvent.SUCCESS)
                    logUploadResultEvent.setValue(true)
                }

                override fun onError(e: Throwable) {
                    statusEvent.postValue(StatusEvent.ERROR)
                    logUploadResultEvent.setValue(false)
                }

                override fun onComplete() {}
            })
    }

    private fun uploadLogsForUser(viewModel: RoomSettingsViewModel, userInfo: LocalUser): ObservableSource<ResponseBody> {
        return viewModel.logUploader.uploadLog(userInfo.streamId)
    }

    /**
     * Set the video status of room
     */
    fun setRoomVideo(enable: Boolean?) {
        if (!ensureRoomSettingAllowed()) {
            // Reposting the unchanged room lets observers put the switch back to its stored state
            // after a refused change.
            roomLiveData.postValue(roomRepository.room)
            return
        }
        // A null enable does nothing once the room check passes.
        enable?.let {
            Logger.i(TAG, "I changed the room video:" + LogConverter.enable(it))
            appController?.setRoomVideo(it)
        }
    }

    /**
     * Set the audio status of room
     */
    fun setRoomAudio(enable: Boolean?) {
        if (!ensureRoomSettingAllowed()) {
            roomLiveData.postValue(roomRepository.room)
            return
        }
        enable?.let {
            Logger.i(TAG, "I changed the room audio:" + LogConverter.enable(it))
            appController?.setRoomAudio(it)
        }
    }

    /**
     * Apply for the host role of the room, or give it up
     */
    fun setRoomHost(apply: Boolean) {
        // Unlike the room toggles, a refusal here posts no room snapshot back.
        if (!ensureRoomSettingAllowed()) {
            return
        }
        Logger.i(TAG, "I changed the room host:" + LogConverter.enable(apply))
        if (apply) appController.applyHost() else appController.giveUpHost()
    }

    fun setLocalAudio(enable: Boolean) {
        if (!ensureRoomSettingAllowed()) {
            return
        }
        if (enable) {
            appController?.enableLocalAudio()
        } else {
            appController?.disableLocalAudio()
        }
    }

    /**
     * Set the resolution of room
     */
    fun setRoomResolution(resolution: Int) {
        // No in-room check is made, so the resolution reaches the controller in any state.
        appController?.setResolution(resolution)
    }

    fun setAudioMuted(enable: Boolean) {
        // AudioMuteToggleAction calls this with the negation of the room's current audioMuted
        // flag.
        appController.setRoomAudioMuteAll(enable)
    }

    override fun onEventReceived(arg: MessageEvent) {
        when (arg.type) {
            // arg.type holds an ordinal, so each case compares it with an EventType ordinal.
            EventType.ROOM_INFO_CHANGED.ordinal -> postRoom(roomRepository.room)
            EventType.BIZ_STATUS_CHANGED.ordinal -> {
                postRoom(roomRepository.room)
                postRoomState()
            }
            EventType.LOCAL_USER_CHANGED.ordinal -> {
                // Skips the repost when a user was already posted and the host flag matches; for
                // example, a name change with isHost unchanged is not reposted.
                if (localUserLiveData.value != null && localUserLiveData.value?.isHost == localUser?.isHost) {
                    return
                }
                postLocalUser()
            }
            EventType.WAIT_ASSISTANT_RESULT.ordinal -> postAssistantStatus(1)
            EventType.APPLY_ASSISTANT_OPERATION_RESULT.ordinal -> {
                // A non-Boolean obj is ignored; true posts 2 and false posts 3.
                val applyResult = arg.obj as? Boolean
                applyResult?.let { postAssistantStatus(if (it) 2 else 3) }
            }
        }
    }

    override fun getUIEvents(): Array<EventType>? {
        return arrayOf(
            EventType.ROOM_INFO_CHANGED,
            EventType.LOCAL_USER_CHANGED,
            EventType.WAIT_ASSISTANT_RESULT,
            EventType.APPLY_ASSISTANT_OPERATION_RESULT
        )
    }

    fun setDeveloperMode(show: Boolean) {
        // Mutates the config object the repository returns, then posts it so the developer section
        // updates.
        developerRepository.getDeveloperConfig().isShowDeveloper = show
        postDeveloperInfo()
    }

    /**
     * Cancel assistant request/help
     */
    fun cancelAssistantRequest() {
        Logger.i(TAG, "cancelAssistant request")
        appController.cancelAssistant()
    }

    fun getHostDisplayName(): String? {
        val hostUid: String? = roomRepository.room?.hostUid
        val hostName: String? = roomRepository.room?.hostName
        val user = localUser
        // Trace: an empty hostUid gives null; hostUid "u1" with no hostName gives the unknown-user
        // string; hostUid "u1" with local uid "u1" and any hostName gives the local user's own
        // name; any other host gives null.
        if (hostUid.isNullOrEmpty()) return null
        if (hostUid.isNotEmpty() && hostName == null) {
            return StringUtils.getString(R.string.avc_unknown_user)
        }
        if (user?.uid == hostUid && hostName != null) return user?.name
        return null
    }

    private fun postDeveloperInfo() {
        developerLiveData.postValue(developerRepository.getDeveloperConfig())
    }

    private fun postLocalUser() {
        // A null local user leaves the field unchanged.
        localUser?.let { localUserLiveData.postValue(it) }
    }

    private fun postRoomState() {
        roomStateLiveData.postValue(appController.isInRoom())
    }

    private fun postRoom(room: Room?) {
        roomLiveData.postValue(room)
    }

    @Deprecated("")
    private fun postAssistantInfo() {
        assistantInfoLiveData.postValue(roomRepository.assistantInfo)
    }

    private fun postAssistantStatus(status: Int) {
        // postValue may be called from any thread, and several posts made before the main thread
        // runs deliver only the last.
        assistantStatusLiveData.postValue(status)
    }

}

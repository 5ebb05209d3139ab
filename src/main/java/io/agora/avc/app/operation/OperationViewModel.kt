/*
 * Keeps an operation panel's view of one selected room user in step with the room repository, and
 * forwards audio, video, kick and assistant actions to the room manager. onResume refreshes every
 * LiveData, and each event listed in getUIEvents triggers a narrower refresh. The selectedUser
 * field holds the current selection: selectUserFromJson sets it, and user events re-resolve it by
 * streamId. lastHasHost records whether the room had a host at the last updateRoom, so a room-info
 * event can detect a host change. notifyIfChanged posts null on eventData when the selection
 * vanishes or its assistant, online or host-related state shifts.
 */
package io.agora.avc.app.operation

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.agora.valoran.Constants.TransLangType
import io.agora.avc.base.AppViewModel
import io.agora.avc.bo.AssistantInfo
import io.agora.avc.bo.LocalUser
import io.agora.avc.bo.Room
import io.agora.avc.bo.RoomMode
import io.agora.avc.bo.valoran.ARoomUser
import io.agora.avc.common.RoomManager
import io.agora.avc.common.event.EventBus
import io.agora.avc.common.event.EventType
import io.agora.avc.common.event.MessageEvent
import io.agora.avc.convert.isLocalUser
import io.agora.avc.core.RoomRepository
import io.agora.avc.utils.JsonUtils
import io.agora.frame.base.livedata.EventLiveData
import io.agora.logger.Logger
import javax.inject.Inject

class OperationViewModel @Inject constructor(
    application: Application,
    appController: RoomManager,
    private val appEvent: EventBus,
    private val roomRepository: RoomRepository
) : AppViewModel(application, appController) {

    companion object {
        private const val TAG = "[VM][Operation]"
    }

    val operationEnabled = MutableLiveData<Boolean>()
    val selectedUserData = MutableLiveData<ARoomUser>()
    val roomData = MutableLiveData<Room>()
    val localAssistantState = MutableLiveData<Int>()
    val assistantInfoData = MutableLiveData<AssistantInfo>()
    val eventData = EventLiveData<Any>()
    val attendeeCount = MutableLiveData<Int>()

    private var selectedUser: ARoomUser? = null
    /**
     * Host presence seen at the last updateRoom; ROOM_INFO_CHANGED compares it with the current
     * room before updateRoom overwrites it.
     */
    private var lastHasHost: Boolean? = null

    private fun getRoomMode(): RoomMode {
        // A null room gives null here, which counts as not internal, so the result is NORMAL.
        return if (room?.isInternal() == true) RoomMode.AGORA else RoomMode.NORMAL
    }

    private fun updateLocalAssistantState() {
        localAssistantState.postValue(roomRepository.assistState)
    }

    private fun updateAssistantInfo() {
        assistantInfoData.postValue(roomRepository.assistantInfo)
    }

    private fun updateRoom() {
        lastHasHost = room?.hasHost()
        roomData.postValue(room)
    }

    /**
     * Counts only attendees that are not share streams; for example, three attendees of which one
     * is a share stream give 2.
     */
    private fun updateAttendeeCount() {
        var count = 0
        for (user in roomRepository.users) {
            if (!user.isShareStream() && user.isAttendee) {
                count++
            }
        }
        attendeeCount.postValue(count)
    }

    private fun updateOperationEnabled() {
        val hostUid = room?.hostUid
        val localUid = localUser?.uid
        // Owner means the selection is the local user or the local user is the host; if both the
        // room and the local user are null, both uids are null and compare equal, so this is true.
        val isOwner = selectedUser?.uid == localUid || hostUid == localUid
        // With no host, any selection that is not an assistant can be operated on; for example, an
        // empty hostUid and an isAssistant of false give enabled = true.
        val enabled = isOwner || (TextUtils.isEmpty(hostUid) && selectedUser?.isAssistant != true)
        operationEnabled.postValue(enabled)
    }

    private fun updateSelectedUser() {
        val users = roomRepository.users
        var newSelectedUser: ARoomUser? = null
        for (user in users) {
            // Matching by streamId swaps in the fresh user object from the repository; no
            // selection or no match leaves the result null.
            if (selectedUser != null && user.streamId == selectedUser?.streamId) {
                newSelectedUser =  user
                break
            }
        }
        // Runs before selectedUser is replaced, so notifyIfChanged still receives the old object
        // alongside the new one.
        notifyIfChanged(selectedUser, newSelectedUser)
        selectedUser = newSelectedUser
        selectedUserData.postValue(selectedUser)
    }

    private fun notifyIfChanged(old: ARoomUser?, new: ARoomUser?, isHostChanged: Boolean = false) {
        // Losing a selection, or having none on either side, always posts.
        if (old == null || new == null) {
            eventData.postValue(null)
            return
        }
        // Changes to the local user never post an event.
        if (new.isLocalUser()) {
            return
        }
        // A host change matters only when the selected user is not an assistant.
        if (old.isAssistant != new.isAssistant
            || old.online != new.online
            || (isHostChanged && !new.isAssistant)) {
            eventData.postValue(null)
        }
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onResume() {
        super.onResume()
        // The selection and room are refreshed before updateOperationEnabled, which reads both.
        updateSelectedUser()
        updateRoom()
        updateOperationEnabled()
        updateLocalAssistantState()
        updateAssistantInfo()
        updateAttendeeCount()
    }

    override fun onEventReceived(event: MessageEvent) {
        when (event.type) {
            EventType.USER_INFO_CHANGED.ordinal -> {
                Logger.i(TAG, "receive user info changed event")
                updateSelectedUser()
            }
            EventType.USER_LIST_CHANGED.ordinal -> {
                Logger.i(TAG, "receive user list changed event")
                updateSelectedUser()
            }
            EventType.ROOM_INFO_CHANGED.ordinal -> {
                // The same user is passed as old and new, so only the host-change term (or a null
                // selection) can post; the comparison must run before updateRoom stores the new
                // host state.
                notifyIfChanged(selectedUser, selectedUser, lastHasHost != room?.hasHost())
                updateRoom()
                updateOperationEnabled()
            }
            EventType.LOCAL_ASSISTANT_STATE_CHANGED.ordinal -> {
                updateLocalAssistantState()
            }
            EventType.ROOM_ASSISTANT_CHANGED.ordinal -> {
                updateAssistantInfo()
            }
            EventType.USER_LIST_COUNT_CHANGED.ordinal -> {
                updateAttendeeCount()
            }
            else -> { }
        }
    }

    /**
     * Lists the same six event types that onEventReceived handles.
     */
    override fun getUIEvents(): Array<EventType>? {
        return arrayOf(
            EventType.USER_LIST_CHANGED,
            EventType.USER_INFO_CHANGED,
            EventType.ROOM_INFO_CHANGED,
            EventType.LOCAL_ASSISTANT_STATE_CHANGED,
            EventType.ROOM_ASSISTANT_CHANGED,
            EventType.USER_LIST_COUNT_CHANGED
            )
    }

    fun selectUserFromJson(data: String) {
        val user = JsonUtils.fromJson(data, ARoomUser::class.java)

        // check if equal to local user
        val localUser = localUser
        // Substituting the LocalUser instance makes later `is LocalUser` checks route to the local
        // audio and video calls; if the parsed user and the local user are both null, their
        // streamIds both read null and compare equal.
        selectedUser = if (user?.streamId == localUser?.streamId) localUser else user

        selectedUserData.postValue(selectedUser)
    }

    fun setUserAudioEnabled(user: ARoomUser, enable: Boolean) {
        // A streamId of 0 is rejected before any call, so no action goes out without a stream id.
        if (user.streamId == 0) {
            Logger.e(TAG, "Illegal audio operation, remote user streamId is null")
            return
        }

        if (user is LocalUser) {
            appController.setLocalAudio(enable)
        } else {
            appController.setRemoteAudio(user.streamId, enable)
        }
    }

    fun setUserVideoEnabled(user: ARoomUser, enable: Boolean) {
        if (user.streamId == 0) {
            Logger.e(TAG, "Illegal video operation, remote user streamId is null")
            return
        }

        if (user is LocalUser) {
            appController.setLocalVideo(enable)
        } else {
            appController.setRemoteVideo(user.streamId, enable)
        }
    }

    fun kickOutUser(user: ARoomUser) {
        appController.kickRemote(user.streamId)
    }

    fun applyAssistant(type: TransLangType) {
        Logger.i(TAG, "applyAssistant request, type:${type.value}")
        // The wait event is posted before the request is sent.
        appEvent.post(MessageEvent(EventType.WAIT_ASSISTANT_RESULT.ordinal))
        appController.applyAssistant(type.value)
    }

    fun enableAssist(listenOriginSound: Boolean) {
        Logger.i(TAG, "enableAssist request, listenOriginSound${listenOriginSound}")
        appController.enableAssist(listenOriginSound)
    }

    fun disableAssist() {
        Logger.i(TAG, "disableAssist request")
        appController.disableAssist()
    }
}

/*
 * Saves a group's new name and broadcasts it on the event bus as a MEETUP_EDIT_NAME_RESULT_EVENT
 * carrying a Pair of group id and name, which GroupTailoredViewModel turns into its group name.
 * When no groupId is set, updateGroup broadcasts the name with a null id and reports success at
 * once without a server call. Otherwise it sends an update with empty member lists and waits for
 * the result event whose requestId matches. The name stored by updateGroup is what gets broadcast
 * when that save succeeds.
 */
package io.agora.avc.app.group

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.agora.valoran.Constants.MeetupResultType
import io.agora.avc.base.AppViewModel
import io.agora.avc.bo.NoticeCode
import io.agora.avc.common.RoomManager
import io.agora.avc.common.event.EventBus
import io.agora.avc.common.event.EventType
import io.agora.avc.common.event.MessageEvent
import io.agora.avc.notice.NoticeCallback
import io.agora.avc.notice.NoticeEvent
import io.agora.avc.utils.StringUtils
import io.agora.logger.Logger
import javax.inject.Inject
import kotlin.Pair

class NameEditViewModel @Inject constructor(
    application: Application,
    appController: RoomManager,
    private val appEventBus: EventBus,
    private val noticeManager: NoticeCallback
) : AppViewModel(application, appController) {

    private val saveSuccessLiveData = MutableLiveData<Boolean>()
    /**
     * -1 until the first save; result events whose requestId differs are ignored.
     */
    private var requestId = -1
    private var groupId: String? = null
    /**
     * Last name passed to updateGroup, kept so a successful server save can broadcast it.
     */
    private var groupName: String? = null


    private fun onMeetupResponse(event: MessageEvent) {
        Logger.i(LOG_TAG, "on meetup response success")
        val response = event.obj as? MeetupResponse ?: return
        if (requestId == response.requestId) {
            hideLoading()
            val code = response.resultCode
            if(code == MeetupResultType.SUCCESS.value){ //save group success
                // A success whose payload has no non-empty group id is logged and not broadcast,
                // but success is still posted below.
                val groupID = response.payload as? String
                if(StringUtils.isEmpty(groupID)){
                    if(event.type == EventType.MEETUP_CREATE_RESULT_EVENT.ordinal){
                        Logger.e(LOG_TAG, "meetup create response, groupId is empty")
                    } else {
                        Logger.e(LOG_TAG, "meetup update response, groupId is empty")
                    }
                } else {
                    groupName?.let {
                        publishGroupName(groupID, it)
                    }
                }
                saveSuccessLiveData.postValue(true)
            }else if(code == MeetupResultType.FAILURE_MAX.value){ //group exceed
                noticeManager.onEvent(NoticeEvent(NoticeCode.CODE_GROUP_EXCEED, 0))
            }else if(code == MeetupResultType.FAILURE_MAX_MEMBERS.value){ //member exceed
                noticeManager.onEvent(NoticeEvent(NoticeCode.CODE_GROUP_MEMBER_EXCEED, 0))
            }else if(code == MeetupResultType.FAILURE_UNKNOWN.value){ //unknown failure
                // An unknown failure here raises CODE_GROUP_NAME_ERROR.
                noticeManager.onEvent(NoticeEvent(NoticeCode.CODE_GROUP_NAME_ERROR, 0))
            }
        }
    }

    private fun publishGroupName(groupId: String?, groupName : String){
        appEventBus.post(MessageEvent(EventType.MEETUP_EDIT_NAME_RESULT_EVENT.ordinal,
            Pair<String?, String>(groupId, groupName)))
    }

    /**
     * Empty add and remove lists make the update change only the name; updateGroup calls this only
     * when groupId is not empty.
     */
    private fun saveGroupName(groupName: String) {
        Logger.i(LOG_TAG, "update group info, groupName = $groupName")
        requestId = appController.nextSeq()
        appController.updateMeetup(requestId,
            groupId.toString(),
            groupName,
            arrayListOf(),
            arrayListOf())
    }

    fun getSaveSuccessLiveData(): MutableLiveData<Boolean> {
        return saveSuccessLiveData
    }

    fun setGroupId(groupId : String){
        this.groupId = groupId
    }

    /**
     * Create results are accepted as well, and like update results they act only when their
     * requestId matches this view model's.
     */
    override fun onEventReceived(event: MessageEvent) {
        if(event.type == EventType.MEETUP_CREATE_RESULT_EVENT.ordinal
            || event.type == EventType.MEETUP_UPDATE_RESULT_EVENT.ordinal){
            onMeetupResponse(event)
        }
    }

    /**
     * The name is stored before branching so the server path can broadcast it once the result
     * arrives.
     */
    fun updateGroup(groupName: String){
        Logger.i(LOG_TAG, "update groupName, groupId = $groupId, groupName = $groupName")
        this.groupName = groupName
        if(StringUtils.isEmpty(groupId)){
            publishGroupName(null, groupName)
            saveSuccessLiveData.postValue(true)
        }else{
            saveGroupName(groupName)
        }
    }

    override fun getUIEvents(): Array<EventType> {
        return arrayOf(
            EventType.MEETUP_CREATE_RESULT_EVENT,
            EventType.MEETUP_UPDATE_RESULT_EVENT)
    }

    companion object{
        private const val LOG_TAG = "[VM][EditGroupName]"
    }
}

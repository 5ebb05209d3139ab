/*
 * Keeps the address book screen's state and pushes it to the UI through the LiveData fields that
 * the getters expose: the selected members, the cached app config, the local user and the group
 * data. init fixes the department, data type and operation type, and the operation type decides
 * which repository list becomes selectedMembers. onResume posts the user, config and list again,
 * and onEventReceived sends each event type listed in getUIEvents into its matching LiveData.
 * requestCall and submitSelection turn the current selection into an invite or a member-update
 * request, each under a fresh sequence number. onCleared clears a repository list when deptId is
 * "1".
 */
package io.agora.avc.app.address

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.agora.valoran.bean.SimpleRoomUser
import io.agora.avc.app.group.MeetupResponse
import io.agora.avc.base.AppViewModel
import io.agora.avc.bo.AppConfig
import io.agora.avc.bo.LocalUser
import io.agora.avc.bo.NoticeCode
import io.agora.avc.common.RoomManager
import io.agora.avc.common.event.EventType
import io.agora.avc.common.event.MessageEvent
import io.agora.avc.core.AddressBook
import io.agora.avc.core.AppSettingsStore
import io.agora.avc.notice.NoticeCallback
import io.agora.avc.notice.NoticeEvent
import io.agora.avc.notice.NoticeTiming
import io.agora.frame.base.livedata.EventLiveData
import io.agora.logger.Logger
import javax.inject.Inject

class AddressBookContainerViewModel @Inject constructor(
    application: Application,
    appController: RoomManager,
    private val addressBookRepository: AddressBook,
    private val appConfigRepository: AppSettingsStore,
    private val noticeManager: NoticeCallback
) : AppViewModel(application, appController) {

    private val appConfigLiveData = MutableLiveData<AppConfig>()

    private val groupNodeLiveData = MutableLiveData<GroupNode>()

    private val memberListLiveData = MutableLiveData<List<MemberNode>>()

    private val localUserLiveData = MutableLiveData<LocalUser>()

    private val inviteFeedbackLiveData = EventLiveData<Boolean>()

    private val addMemberResultLiveData = EventLiveData<Boolean>()

    private val groupStatusLiveData = MutableLiveData<GroupInfo>()

    /**
     * Replaced as a whole in setOperationType, while removeMember edits it in place;
     * postMemberList posts this same instance, so observers get one list object across updates.
     */
    private var selectedMembers = ArrayList<MemberNode>()

    private var appConfig: AppConfig? = null

    /**
     * Holds the last number from appController.nextSeq(); init, requestCall and submitSelection
     * each overwrite it.
     */
    private var callId = -1

    fun getAppConfigLiveData(): MutableLiveData<AppConfig> {
        return appConfigLiveData
    }

    fun getGroupNodeLiveData(): MutableLiveData<GroupNode> {
        return groupNodeLiveData
    }

    fun getMemberListLiveData(): MutableLiveData<List<MemberNode>> {
        return memberListLiveData
    }

    fun getLocalUserLiveData(): MutableLiveData<LocalUser> {
        return localUserLiveData
    }

    fun getInviteFeedbackLiveData(): EventLiveData<Boolean> {
        return inviteFeedbackLiveData
    }

    fun getAddMemberResultLiveData(): EventLiveData<Boolean> {
        return addMemberResultLiveData
    }

    fun getGroupStatusLiveData(): MutableLiveData<GroupInfo> {
        return groupStatusLiveData
    }

    private var dataType = AddressKeys.DATA_GROUP

    private var operationType = AddressKeys.OPERATION_SELECT

    /**
     * onCleared compares this with "1" to decide whether a repository list is cleared.
     */
    private var deptId = "-1"

    /**
     * The local user is posted only if the base class holds one; then config is read from the
     * cache and the selection is posted again, so the UI gets the list on every resume.
     */
    override fun onResume() {
        super.onResume()
        postLocalUser()
        loadAppConfig()
        this.postMemberList(selectedMembers)
    }

    /**
     * setOperationType runs last because it reads operationType to choose between the repository's
     * selected-member list and its member list.
     */
    fun init(deptId: String, type: Int, dataType: Int) {
        Logger.i(TAG, "init params, type:" + type + ", dt:" + dataType)
        callId = appController.nextSeq()
        this.deptId = deptId
        this.dataType = dataType
        setOperationType(type)
    }

    private fun loadAppConfig() {
        val appConfig = appConfigRepository.getCachedConfig()
        this.appConfig = appConfig
        appConfigLiveData.postValue(appConfig)
    }

    private fun postMemberList(list: ArrayList<MemberNode>) {
        memberListLiveData.postValue(list)
    }

    private fun postLocalUser() {
        localUser?.run {
            localUserLiveData.postValue(this)
        }
    }

    /**
     * Returns early in select mode and for any payload that is not a MeetupResponse; a matching
     * response is always posted as true, never false.
     */
    private fun onMemberAdded(data: Any?) {
        if (operationType == AddressKeys.OPERATION_SELECT) {
            return
        }
        if (data !is MeetupResponse) {
            return
        }
        addMemberResultLiveData.postValue(true)
    }

    private fun onInviteFeedback(data: Any?) {
        // Call results only matter outside add-member mode (type 2); the notice is raised before
        // the feedback flag is posted.
        if (isAddMemberMode()) {
            return
        }
        if (data !is NoticeTiming) {
            return
        }
        val code = NoticeCode.CODE_INVITE_FEEDBACK
        noticeManager.onEvent(
            NoticeEvent(
                code,
                3,
                9
            )
        )
        inviteFeedbackLiveData.postValue(data.success)
    }

    /**
     * Joined members stay in the list, but the list is posted either way, so the UI refreshes even
     * when nothing was removed.
     */
    fun removeMember(memberNode: MemberNode) {
        removeUnjoinedNode(memberNode)
        postMemberList(selectedMembers)
    }

    private fun setOperationType(operationType: Int) {
        this.operationType = operationType
        this.selectedMembers = if (isAddMemberMode()) {
            addressBookRepository.getSelectedMembers()
        } else {
            addressBookRepository.getMembers()
        }
    }

    private fun isAddMemberMode(): Boolean {
        return operationType == AddressKeys.OPERATION_MEMBER
    }

    /**
     * indexOf relies on MemberNode equality and gives -1 when the node is absent, which the bounds
     * check skips; only the first equal entry is removed.
     */
    private fun removeUnjoinedNode(node: AddressItem?) {
        //移除未入会的成员
        if (node is MemberNode && !node.isJoined) {
            val index: Int = selectedMembers.indexOf(node)
            if (index >= 0 && index < selectedMembers.size) {
                selectedMembers.removeAt(index)
            }
        }
    }

    /**
     * Maps each selected member to a SimpleRoomUser and sends a null department as an empty
     * string. With no members it logs and returns before taking a sequence number, so callId keeps
     * its old value.
     */
    fun requestCall() {
        val list = ArrayList<SimpleRoomUser>()
        selectedMembers.forEach {
            val roomUser = SimpleRoomUser()
            roomUser.thirdPartyId = it.userid
            roomUser.thirdPartyDepartment = it.department ?: ""
            roomUser.thirdPartyName = it.name
            roomUser.thirdPartyAlias = it.alias
            list.add(roomUser)
        }
        if (list.isEmpty()) {
            Logger.i(TAG, "failed to request call, reason:none user")
            return
        }
        Logger.i(TAG, "start call request")
        // A fresh sequence number is taken as callId right before each call.
        callId = appController.nextSeq()
        appController.inviteContacts(callId, list)
    }

    /**
     * Each event type listed here is matched in onEventReceived by comparing arg.type with the
     * type's ordinal.
     */
    override fun getUIEvents(): Array<EventType>? {
        return arrayOf(
            EventType.CALL_RESULT_EVENT,
            EventType.MEETUP_ADD_MEMBER_EVENT,
            EventType.ADDRESS_BOOK_SELECT_DATA_CHANGED_EVENT,
            EventType.ADDRESS_BOOK_GROUP_STATUS_CHANGED_EVENT,
            EventType.ADDRESS_BOOK_DEPT_INFO_CHANGED_EVENT
        )
    }

    /**
     * Payloads are type-checked before posting: a group status event without a GroupInfo, or a
     * department event without a GroupNode, is dropped. Any type not matched by the earlier
     * branches falls into the last branch, which acts only on the department-info event.
     */
    override fun onEventReceived(arg: MessageEvent) {
        val eventID = arg.type
        if (eventID == EventType.CALL_RESULT_EVENT.ordinal) {
            onInviteFeedback(arg.obj)
        } else if (eventID == EventType.MEETUP_ADD_MEMBER_EVENT.ordinal) {
            onMemberAdded(arg.obj)
        } else if (eventID == EventType.ADDRESS_BOOK_SELECT_DATA_CHANGED_EVENT.ordinal) {
            postMemberList(selectedMembers)
        } else if (eventID == EventType.ADDRESS_BOOK_GROUP_STATUS_CHANGED_EVENT.ordinal) {
            arg.obj?.run {
                if (this is GroupInfo) {
                    groupStatusLiveData.postValue(this)
                }
            }
        } else {
            arg.obj?.run {
                if (eventID == EventType.ADDRESS_BOOK_DEPT_INFO_CHANGED_EVENT.ordinal) {
                    if (this is GroupNode) {
                        groupNodeLiveData.postValue(this)
                    }
                }
            }
        }
    }

    /**
     * Clears only when deptId is exactly "1"; add-member mode decides which of the two repository
     * lists is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        if (deptId == "1") {
            if (this.isAddMemberMode()) {
                addressBookRepository.clearSelectedMembers()
            } else {
                addressBookRepository.clearMembers()
            }
        }
    }

    /**
     * Copies the selection into a new list before passing it to updateMemberList, so later
     * removals from selectedMembers don't change what was sent. An empty selection sends nothing
     * and leaves callId unchanged.
     */
    fun submitSelection() {
        val list = ArrayList<MemberNode>()
        selectedMembers.forEach {
            list.add(it)
        }
        if (list.isNotEmpty()) {
            callId = appController.nextSeq()
            appController.updateMemberList(callId, list)
        }
    }

    companion object {
        private const val TAG = "[VM][AddressBookContainer]"
    }

}

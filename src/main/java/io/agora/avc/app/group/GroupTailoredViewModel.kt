/*
 * Backs a screen that creates a contact group or edits an existing one, holding the working member
 * selection and exposing the name, members, local user, loaded group and save outcome as LiveData.
 * Each server call (queryGroupDetails, createGroup, updateGroup) takes a fresh requestId from
 * appController.nextSeq(). onEventReceived routes result events to handlers that ignore any
 * response whose requestId differs. A successful query fills originalGroup and seeds
 * selectedMembers from it, and later member picks and name edits arrive as events that replace the
 * selection or the name. saveGroup then creates the group when groupId is empty, or otherwise
 * sends only the members added and removed relative to originalGroup.
 */
package io.agora.avc.app.group

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.agora.valoran.Constants.MeetupResultType
import io.agora.avc.app.address.AddressItem
import io.agora.avc.app.address.ErrorItem
import io.agora.avc.app.address.MemberNode
import io.agora.avc.base.AppViewModel
import io.agora.avc.bo.LocalUser
import io.agora.avc.bo.NoticeCode
import io.agora.avc.common.RoomManager
import io.agora.avc.common.event.EventType
import io.agora.avc.common.event.MessageEvent
import io.agora.avc.core.AddressBook
import io.agora.avc.manager.network.NetWorkInfo
import io.agora.avc.notice.NoticeCallback
import io.agora.avc.notice.NoticeEvent
import io.agora.avc.app.address.EmptyItem
import io.agora.avc.utils.StringUtils
import io.agora.logger.Logger
import javax.inject.Inject
import kotlin.Pair

class GroupTailoredViewModel @Inject constructor(
    application: Application,
    appController: RoomManager,
    private val addressBookRepository: AddressBook,
    private val noticeManager: NoticeCallback
) : AppViewModel(application, appController) {

    private val groupNameLiveData = MutableLiveData<String>()
    private val membersLiveData = MutableLiveData<ArrayList<AddressItem>>()
    private val localUserLiveData = MutableLiveData<LocalUser>()
    private val saveSuccessLiveData = MutableLiveData<Boolean>()
    private val groupLiveData = MutableLiveData<ContactGroup>()
    /**
     * Working member list; the same instance is posted to membersLiveData each time, so observers
     * receive this mutable list rather than a snapshot. Besides MemberNode entries it can hold
     * errorItem after a failed query, and hasNoMembers treats a lone EmptyItem as no members.
     */
    private val selectedMembers = ArrayList<AddressItem>()

    private var groupId: String? = null
    /**
     * Id of the latest request, -1 until the first call. Query, create and update share it, so
     * starting a new request causes a pending response to an earlier one to be ignored.
     */
    private var requestId = -1
    /**
     * Single placeholder put into selectedMembers when the detail query fails; toMemberIds and
     * syncMembers skip it because it is not a MemberNode.
     */
    private val errorItem: ErrorItem = ErrorItem()
    /**
     * Group as last loaded from the server; null until a detail query succeeds, and the baseline
     * for updateGroup's diff and for hasMemberChanges.
     */
    private var originalGroup: ContactGroup? = null

    /**
     * Posts localUser only when it is non-null, so observers keep their previous value otherwise.
     */
    private fun publishLocalUser() {
        localUser?.let {
            localUserLiveData.postValue(it)
        }
    }


    private fun onMeetupResponse(event: MessageEvent) {
        Logger.i(LOG_TAG, "on meetup response success")
        val response = event.obj as? MeetupResponse ?: return
        // Responses for other requests are dropped without touching the loading indicator.
        if (requestId == response.requestId) {
            hideLoading()
            // Only SUCCESS signals saveSuccessLiveData; each known failure code raises its own
            // notice, and any other code just ends loading.
            val code = response.resultCode
            if(code == MeetupResultType.SUCCESS.value){ //save group success
                val groupID = response.payload as? String
                Logger.i(LOG_TAG, "on meetup response success, groupId = $groupID")
                saveSuccessLiveData.postValue(true)
            }else if(code == MeetupResultType.FAILURE_MAX.value){ //group exceed
                noticeManager.onEvent(
                    NoticeEvent(
                        NoticeCode.CODE_GROUP_EXCEED,
                        0
                    )
                )
            }else if(code == MeetupResultType.FAILURE_MAX_MEMBERS.value){ //member exceed
                noticeManager.onEvent(
                    NoticeEvent(
                        NoticeCode.CODE_GROUP_MEMBER_EXCEED,
                        0
                    )
                )
            }else if(code == MeetupResultType.FAILURE_UNKNOWN.value){ //unknown failure
                // An unknown failure is reported here with CODE_INVITE_ALERT, while
                // NameEditViewModel uses CODE_GROUP_NAME_ERROR for the same code.
                noticeManager.onEvent(
                    NoticeEvent(
                        NoticeCode.CODE_INVITE_ALERT,
                        0
                    )
                )
            }
        }
    }

    /**
     * Sends a create request with the user id of every selected item; a blank name is only logged,
     * so nothing is sent and no loading indicator appears.
     */
    private fun createGroup(groupName : String){
        if (StringUtils.isEmpty(groupName)) {
            Logger.e(LOG_TAG, "add group failed, group name is empty")
            return
        }
        showLoading()
        Logger.i(LOG_TAG, "add group info, groupName = $groupName")
        requestId = appController.nextSeq()
        val memberIds = ArrayList<String>(selectedMembers.size)
        for (item in selectedMembers){
            memberIds.add((item as MemberNode).userid)
        }
        appController.createMeetup(requestId, groupName, memberIds)
    }

    /**
     * Sends only the member delta: List minus drops every element equal to one in the other list.
     * For example, with original [A, B] and selection [B, C], the added ids are [C] and the
     * removed ids are [A]; toMemberIds then drops any non-member items.
     */
    private fun updateGroup(groupName : String){
        if (StringUtils.isEmpty(groupName)) {
            Logger.e(LOG_TAG, "update group failed, group name is empty")
            return
        }
        showLoading()
        Logger.i(LOG_TAG, "update group info, groupName = $groupName")
        requestId = appController.nextSeq()
        // groupId is non-null here because saveGroup routes empty ids to createGroup.
        appController.updateMeetup(
            requestId,
            groupId!!,
            groupName,
            toMemberIds(selectedMembers - (originalGroup?.members ?: arrayListOf())),
            toMemberIds((originalGroup?.members ?: arrayListOf()) - selectedMembers)
        )
    }

    /**
     * Rebuilds selectedMembers from a detail response, clearing it first. On failure it holds only
     * errorItem; on success it holds the group's members, or stays empty when members is null.
     */
    private fun onGroupDetailResponse(event: MessageEvent){
        val response = event.obj as? MeetupResponse ?: return
        if (requestId == response.requestId) {
            hideLoading()
            selectedMembers.clear()
            val code = response.resultCode
            if(code != MeetupResultType.SUCCESS.value){
                selectedMembers.add(errorItem)
                membersLiveData.postValue(selectedMembers)
                return
            }
            //query group result
            originalGroup = response.payload as ContactGroup
            groupNameLiveData.postValue(originalGroup!!.name)
            originalGroup!!.members?.let {
                selectedMembers.addAll(it)
            }
            membersLiveData.postValue(selectedMembers)
            groupLiveData.postValue(originalGroup!!)
        }
    }

    fun getGroupNameLiveData(): MutableLiveData<String> {
        return groupNameLiveData
    }

    fun getMembersLiveData(): MutableLiveData<ArrayList<AddressItem>> {
        return membersLiveData
    }

    fun getLocalUserLiveData(): MutableLiveData<LocalUser> {
        return localUserLiveData
    }

    fun getSaveSuccessLiveData(): MutableLiveData<Boolean> {
        return saveSuccessLiveData
    }

    fun getGroupLiveData(): MutableLiveData<ContactGroup> {
        return groupLiveData
    }

    fun getGroupId(): String? {
        return this.groupId
    }


    /**
     * Setting a non-empty id makes saveGroup update instead of create; it does not load the group
     * or fill originalGroup.
     */
    fun setGroupId(groupId : String?){
        this.groupId = groupId
    }

    /**
     * Also records groupId, so a later saveGroup becomes an update and a reconnect can repeat this
     * query while originalGroup is still null.
     */
    fun queryGroupDetails(groupId : String){
        Logger.i(LOG_TAG, "query group details, groupId = $groupId")
        this.groupId = groupId
        showLoading()
        requestId = appController.nextSeq()
        appController.getMeetupDetail(requestId, groupId)
    }

    /**
     * An empty groupId means the group does not exist yet, so it is created with the full
     * selection; otherwise only the name and membership changes are sent.
     */
    fun saveGroup(groupName: String){
        Logger.i(LOG_TAG, "update groupName, groupId = $groupId, groupName = $groupName")
        return if(StringUtils.isEmpty(groupId)){
            createGroup(groupName)
        }else{
            updateGroup(groupName)
        }
    }

    /**
     * Re-posts the local user and the current selection, so an observer that resumes sees the
     * state as it is now.
     */
    override fun onResume() {
        super.onResume()
        publishLocalUser()
        membersLiveData.postValue(selectedMembers)
    }

    /**
     * Compares the selection with originalGroup's members by size, then by userid at each
     * position, so the same members in a different order count as a change. With no loaded group
     * the size is compared with -1, which never matches, so it returns true. A selection item that
     * is not a MemberNode yields a null userid.
     */
    fun hasMemberChanges(): Boolean{
        // The elvis binds tighter than !=, so this reads as size != (members size, or -1 when
        // absent).
        if(selectedMembers.size != originalGroup?.members?.size ?: -1){
            return true
        }
        var index = 0
        // The do-while needs this guard because its body runs once before the range check.
        if(selectedMembers.size > 0){
            do{
                val userId = (selectedMembers[index] as? MemberNode)?.userid
                val userId2 = (originalGroup?.members?.get(index) as MemberNode?)?.userid
                if(userId != userId2){
                    return true
                }
                index++
            }while(index in 0 until selectedMembers.size)
        }
        return false
    }

    /**
     * Keeps only MemberNode entries, so placeholders such as errorItem add no ids; an empty list
     * gives an empty result.
     */
    private fun toMemberIds(list: List<*>): ArrayList<String>{
        val ids = ArrayList<String>(list.size)
        for (item in list){
            if(item is MemberNode){
                ids.add(item.userid)
            }
        }
        return ids
    }

    /**
     * Dispatches on event.type compared with EventType ordinals; types without a branch are
     * ignored.
     */
    override fun onEventReceived(event: MessageEvent) {
        val type = event.type
        if(type == EventType.MEETUP_QUERY_DETAIL_RESULT_EVENT.ordinal){ //query group detail result
            onGroupDetailResponse(event)
        } else if(type == EventType.MEETUP_CREATE_RESULT_EVENT.ordinal
            || type == EventType.MEETUP_UPDATE_RESULT_EVENT.ordinal){
            onMeetupResponse(event)
        }else if(type == EventType.MEETUP_EDIT_NAME_RESULT_EVENT.ordinal){ //edit group name response
            (event.obj as? Pair<*, *>)?.let {
                // The Pair is the one posted by NameEditViewModel.publishGroupName, whose second
                // element is the new name; the first, the group id, is not checked here.
                groupNameLiveData.postValue(it.second as String)
            }
        }else if(type == EventType.MEETUP_ADD_MEMBER_EVENT.ordinal){ //select member finished
            (event.obj as? MeetupResponse)?.let{
                (it.payload as? ArrayList<*>)?.let{ items ->
                    selectedMembers.clear()
                    // The picked list replaces the whole selection instead of being merged into
                    // it.
                    selectedMembers.addAll(items as ArrayList<AddressItem>)
                    membersLiveData.postValue(selectedMembers)
                }
            }
        }else if(type == EventType.NET_WORK_CHANGED_EVENT.ordinal){
            // Re-queries only when an id is known but its details never loaded, and only when the
            // network reports a reconnect.
            if(originalGroup == null && groupId != null){
                (event.obj as? NetWorkInfo)?.let{
                    if(it.reConnected){
                        queryGroupDetails(groupId!!)
                    }
                }
            }
        }
    }

    /**
     * Event types this view model handles; each has a branch in onEventReceived.
     */
    override fun getUIEvents(): Array<EventType> {
        return arrayOf(
            EventType.MEETUP_QUERY_DETAIL_RESULT_EVENT,
            EventType.MEETUP_CREATE_RESULT_EVENT,
            EventType.MEETUP_UPDATE_RESULT_EVENT,
            EventType.MEETUP_EDIT_NAME_RESULT_EVENT,
            EventType.MEETUP_ADD_MEMBER_EVENT,
            EventType.NET_WORK_CHANGED_EVENT)
    }

    /**
     * Hands the MemberNode entries of the selection to the address book, skipping placeholders; an
     * empty selection sends nothing at all.
     */
    fun syncMembers() {
        if(selectedMembers.isNotEmpty()){
            val members = ArrayList<MemberNode>(selectedMembers.size)
            for(item in selectedMembers){
                if(item is MemberNode){
                    members.add(item)
                }
            }
            addressBookRepository.addSelectedMembers(members)
        }
    }

    /**
     * True for an empty selection or one holding just an EmptyItem; a lone errorItem counts as a
     * member and gives false.
     */
    fun hasNoMembers() : Boolean{
        return selectedMembers.size == 0 || (selectedMembers.size == 1 && selectedMembers[0] is EmptyItem)
    }

    companion object{
        private const val LOG_TAG = "[VM][GroupTailored]"
    }
}

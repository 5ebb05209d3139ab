/*
 * Loads either one department's members or the user's meetup groups into rowList, posts that list
 * for display, and keeps track of which members are selected. loadAddressBook records the
 * department and data type and sets the selection mode, which swaps in a member list from
 * AddressBook. It then either queries meetups through RoomManager or looks up the department,
 * using the AddressBook cache when the data type is 11. Replies arrive later through
 * onEventReceived and are dropped unless their requestId matches the latest one from nextSeq.
 * After each list change, refreshCheckedState syncs the checked and joined flags, and
 * updateGroupStatus broadcasts a GroupInfo on the event bus.
 */
package io.agora.avc.app.address

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.agora.valoran.Constants

import io.agora.avc.R
import io.agora.avc.MyApplication
import io.agora.avc.app.group.ContactGroup
import io.agora.avc.app.group.MeetupResponse
import io.agora.avc.base.AppViewModel
import io.agora.avc.common.RoomManager
import io.agora.avc.common.event.EventBus
import io.agora.avc.common.event.EventType
import io.agora.avc.common.event.MessageEvent
import io.agora.avc.bo.AppConfig
import io.agora.avc.bo.LocalUser
import io.agora.avc.bo.NoticeCode
import io.agora.avc.bo.valoran.ARoomUser
import io.agora.avc.notice.NoticeEvent
import io.agora.avc.notice.NoticeCallback
import io.agora.avc.core.AddressBook
import io.agora.avc.core.AppSettingsStore
import io.agora.avc.core.RoomRepository
import io.agora.frame.base.livedata.EventLiveData
import io.agora.logger.Logger

import java.util.concurrent.CopyOnWriteArrayList

import javax.inject.Inject

/**
 * The room user list is read from RoomRepository at construction and read again on every onResume;
 * the other collaborators are used per call.
 */
class AddressBookViewModel @Inject constructor(
    application: Application,
    appController: RoomManager,
    private val roomRepository: RoomRepository,
    private val addressBookRepository: AddressBook,
    private val appConfigRepository: AppSettingsStore,
    private val noticeManager: NoticeCallback,
    private val appEventBus: EventBus
) : AppViewModel(application, appController) {
    companion object {
        private const val TAG = "[VM][AddressBook]"
        /**
         * queryMeetupGroups only ever asks for page 1 of this size; no later page is requested
         * here.
         */
        private const val PAGE_SIZE = 30
        /**
         * Value operationType holds until setOperationType runs, which loadAddressBook does on
         * every load.
         */
        private const val GROUP_DISPLAY_TYPE = 1
        // deptId of the "my groups" entry, the root of the meetup group list
        private const val GROUP_DEPT_ID = "-2147483648"
    }

    /**
     * Rows currently shown. Every handler clears and refills this same instance and posts it as
     * is, so observers hold a list that is later changed in place.
     */
    private val rowList = ArrayList<AddressItem>()

    private val _addressBookLD = MutableLiveData<List<AddressItem>>()
    /**
     * Id of the latest request; any result carrying another id is ignored, so a late reply for an
     * earlier department or search cannot overwrite the list. It stays -1 until the first request.
     */
    private var requestId: Int = -1
    /**
     * The deptId of the current list; group status and the meetup refresh after an operation are
     * keyed on it.
     */
    private var currentDeptId = "-1"
    /**
     * Selection mode set by setOperationType: 1 forces users already in the room to show as checked, 2
     * enables the member cap.
     */
    private var operationType: Int = GROUP_DISPLAY_TYPE
    /**
     * 12 routes loads to meetup queries; 11 enables the department cache in queryDeptMembers and
     * showDeptChildren.
     */
    private var dataType = AddressKeys.DATA_GROUP

    private val _settings = MutableLiveData<AppConfig>()
    private val _isSelectEvent = EventLiveData<Int>()
    private val _groupNodeLiveData = MutableLiveData<GroupNode>()
    private val _memberListLD = MutableLiveData<List<MemberNode>>()
    private val _localUser = MutableLiveData<LocalUser>()
    private val _createGroupEvent = EventLiveData<Boolean>()

    /**
     * Selected members. setOperationType replaces this reference with a list from AddressBook, and
     * addAttendees/removeAttendees change that list directly.
     */
    private var meetupMemberList = ArrayList<MemberNode>()
    /**
     * Users in the room; in invite mode a row whose userid matches one of their thirdPartyUid
     * values is forced to checked and joined.
     */
    private var roomUserList: CopyOnWriteArrayList<ARoomUser>

    init {
        roomUserList = roomRepository.users
    }

    private var config: AppConfig? = null

    /**
     * Single placeholder rows reused for empty or failed results.
     */
    private val emptyMemberMarker = EmptyMemberItem()
    private val emptyGroupMarker = EmptyGroupItem()
    private val emptyMarker = EmptyItem()
    private val errorMarker = ErrorItem()

    /**
     * 0 while no config is loaded, so adding even one member counts as over the limit until
     * onResume has called loadConfig.
     */
    private val maxMeetupMembers: Int
        get() = config?.app?.maxMeetupMembersNum ?: 0

    private val maxMeetups: Int
        get() = config?.app?.maxMeetupsNum ?: 0

    private fun loadConfig() {
        val config = appConfigRepository.getCachedConfig()
        this.config = config
        _settings.postValue(config)
    }

    /**
     * The order matters: requestId and currentDeptId are set before querying, and setOperationType
     * runs first so meetupMemberList is ready when the reply triggers refreshCheckedState. A null
     * deptName leaves the header unchanged. For meetup data, queryMeetupGroups takes another
     * requestId, which replaces this one.
     */
    fun loadAddressBook(deptName: String?, deptId: String, operationType:Int, dataType: Int) {
        Logger.i(TAG, "query deptId:${deptId}, type:${operationType}, dt:${dataType}")
        requestId = appController.nextSeq()
        currentDeptId = deptId
        this.dataType = dataType
        deptName?.let {
            postDeptChanged(GroupNode(it, deptId))
        }
        setOperationType(operationType)
        if (isMeetupGroupData(dataType)) {
            queryMeetupGroups(deptId)
        } else {
            queryDeptMembers(deptId)
        }
    }

    private fun postLocalUser() {
        val user = localUser
        if (null != user) {
            _localUser.postValue(user)
        }
    }

    /**
     * Updates the header LiveData and also broadcasts the same node on the event bus.
     */
    private fun postDeptChanged(node: GroupNode) {
        _groupNodeLiveData.postValue(node)
        appEventBus.post(
            MessageEvent(
                EventType.ADDRESS_BOOK_DEPT_INFO_CHANGED_EVENT.ordinal,
                node
            )
        )
    }

    /**
     * The bus event carries no payload; only the LiveData holds the list.
     */
    private fun postMemberListChanged(list: ArrayList<MemberNode>) {
        _memberListLD.postValue(list)
        appEventBus.post(
            MessageEvent(
                EventType.ADDRESS_BOOK_SELECT_DATA_CHANGED_EVENT.ordinal
            )
        )
    }

    fun getDisplayList() = _addressBookLD

    fun getAppConfig() = _settings

    fun getSelectionEvent() = _isSelectEvent

    fun getGroupNode() = _groupNodeLiveData

    fun getMemberList() = _memberListLD

    fun getLocalUserLiveData() = _localUser

    fun getCreateGroupEvent() = _createGroupEvent

    /**
     * Re-reads room users and config, reposts the selection, and recomputes row flags and group
     * status before reposting the current header, if one exists.
     */
    override fun onResume() {
        super.onResume()
        roomUserList = roomRepository.users
        postLocalUser()
        loadConfig()
        _memberListLD.postValue(meetupMemberList)
        refreshCheckedState()
        updateGroupStatus(rowList, currentDeptId)
        _groupNodeLiveData.value?.let { postDeptChanged(it) }
    }

    /**
     * Example: two member rows, one checked, gives (true, false); adding a MyGroup row makes the
     * first flag false. An empty list gives (false, false). The second flag checks isChecked on
     * every row, not only on member rows.
     */
    private fun updateGroupStatus(dataList: ArrayList<AddressItem>, deptId: String) {
        var selectAll = dataList.isNotEmpty()
        var allMembersSelected = dataList.isNotEmpty()
        for (node in dataList) {
            if (selectAll && node !is MemberNode) {
                selectAll = false
            }
            if (allMembersSelected && !node.isChecked) {
                allMembersSelected = false
            }
        }
        // selectAll 标识是否全部为用户类型 allMembersSelected 标识是否已选择全部
        val groupInfo =
            GroupInfo(selectAll, allMembersSelected, isGroupListRoot(deptId))
        appEventBus.post(
            MessageEvent(
                EventType.ADDRESS_BOOK_GROUP_STATUS_CHANGED_EVENT.ordinal,
                groupInfo
            )
        )
    }

    /**
     * First makes isChecked match whether meetupMemberList contains the row (equality-based). Then
     * the local user's row is always joined and checked. In invite mode, rows of room users are
     * also joined and checked. Any other row gets isJoined false but keeps the isChecked value
     * from the first step.
     */
    private fun refreshCheckedState() {
        val user = localUser
        for (node in rowList) {
            if (node is MemberNode) {
                if (node.isChecked && !meetupMemberList.contains(node)) {
                    node.isChecked = false
                } else if (!node.isChecked && meetupMemberList.contains(node)) {
                    node.isChecked = true
                }

                if (null != user && (user.thirdPartyUid == node.userid)) {
                    node.isJoined = true
                    node.isChecked = true
                } else {
                    val isForceChecked =
                        isInviteMode(operationType) && roomUserList.any { it.thirdPartyUid == node.userid }
                    if (isForceChecked) {
                        node.isJoined = true
                        node.isChecked = true
                    } else {
                        node.isJoined = false
                    }
                }
            }
        }
        _addressBookLD.postValue(rowList)
    }

    private fun isInviteMode(type: Int): Boolean {
        return type == AddressKeys.OPERATION_SELECT
    }

    private fun isMeetupGroupData(type: Int): Boolean {
        return type == 12
    }

    private fun isGroupListRoot(deptId: String): Boolean {
        return GROUP_DEPT_ID == deptId
    }

    /**
     * On a type-11 cache hit, a successful GET result is built with the current requestId and
     * handled at once, so it follows the same path as a server reply. Otherwise the reply comes
     * later as ADDRESS_BOOK_EVENT.
     */
    private fun queryDeptMembers(deptId: String) {
        showLoading()
        // only display type 11 uses the department cache
        val node: GroupNode? = if (dataType == 11) {
            addressBookRepository.findGroup(requestId, deptId)
        } else {
            null
        }
        if (node != null) {
            val result = AddressBookResult(
                Constants.AddressBookOperationType.GET.value,
                Constants.AddressBookResultType.SUCCESS.value,
                requestId,
                node
            )
            handleAddressBookResult(result)
        } else {
            appController.getAddressBook(requestId, deptId)
        }
    }

    /**
     * Takes a fresh requestId. The root id lists groups; any other id is treated as a meetup group
     * id and its detail is fetched.
     */
    private fun queryMeetupGroups(deptId: String) {
        showLoading()
        requestId = appController.nextSeq()
        if (isGroupListRoot(deptId)) {
            appController.getMeetupList(requestId, 1, PAGE_SIZE)
        } else {
            appController.getMeetupDetail(requestId, deptId)
        }
    }

    /**
     * Handles create, update and delete replies without checking requestId. A failure shows a
     * notice only when the operation is DELETE, and returns for the others. A success reloads the
     * group list only when the root is on screen.
     */
    private fun handleMeetupOperationResult(obj: Any?) {
        if (obj !is MeetupResponse) {
            return
        }
        if (obj.resultCode != Constants.MeetupResultType.SUCCESS.value) {
            if (obj.operationType != Constants.MeetupOperationType.DELETE.value) {
                return
            }
            //发布公告
            if (obj.resultCode == Constants.MeetupResultType.FAILURE_MAX.value) {
                // The notice is given the configured limit as its argument, e.g. 10 when
                // maxMeetupsNum is 10.
                noticeManager.onEvent(NoticeEvent(NoticeCode.CODE_GROUP_EXCEED, obj = maxMeetups))
            } else if (obj.resultCode == Constants.MeetupResultType.FAILURE_MAX_MEMBERS.value) {
                noticeManager.onEvent(
                    NoticeEvent(
                        NoticeCode.CODE_GROUP_MEMBER_EXCEED,
                        obj = maxMeetupMembers
                    )
                )
            } else if (obj.resultCode == Constants.MeetupResultType.FAILURE_DECRYPT_ERROR.value) {
                noticeManager.onEvent(NoticeEvent(NoticeCode.CODE_INVITE_ALERT))
            } else if (obj.resultCode == Constants.MeetupResultType.FAILURE_UNKNOWN.value) {
                noticeManager.onEvent(NoticeEvent(NoticeCode.CODE_INVITE_ALERT))
            } else {
                noticeManager.onEvent(NoticeEvent(NoticeCode.CODE_INVITE_ALERT))
            }
            return
        }
        if (isGroupListRoot(currentDeptId)) {
            queryMeetupGroups(currentDeptId)
        }
    }

    /**
     * A failure shows the error row, an empty result shows the empty-groups row, and each
     * ContactGroup otherwise becomes a MyGroup row (name, id). The header is posted only in the
     * last case.
     */
    private fun handleMeetupListResult(obj: Any?) {
        if (obj !is MeetupResponse) {
            return
        }
        val response = obj
        if (response.requestId != requestId) {
            return
        }
        hideLoading()
        // The header for the group list root uses the localized group name and GROUP_DEPT_ID.
        val groupName = getApplication<MyApplication>().getString(R.string.avc_group_name)
        val node = GroupNode(groupName, deptId = GROUP_DEPT_ID)
        if (response.resultCode != Constants.MeetupResultType.SUCCESS.value) {
            rowList.clear()
            rowList.add(errorMarker)
            _addressBookLD.postValue(rowList)
            return
        }
        // as? checks only that the payload is a List, not its element type; a payload that is not
        // a List gives null and the empty-groups row.
        val result = response.payload as? List<ContactGroup>
        rowList.clear()
        if (result.isNullOrEmpty()) {
            rowList.add(emptyGroupMarker)
            _addressBookLD.postValue(rowList)
            return
        }
        val groups = ArrayList<MyGroup>()
        for (group in result) {
            groups.add(MyGroup(group.name, group.id))
        }
        rowList.addAll(groups)
        refreshCheckedState()
        updateGroupStatus(rowList, currentDeptId)
        postDeptChanged(node)
    }

    /**
     * Turns the group's members into MemberNode rows and posts the group's name and id as the
     * header. A null payload posts an empty list with no marker row. Null members still post the
     * header, with no rows.
     */
    private fun handleMeetupDetailResult(obj: Any?) {
        if (obj !is MeetupResponse) {
            return
        }
        val response = obj
        if (response.requestId != requestId) {
            return
        }
        hideLoading()
        if (response.resultCode != Constants.MeetupResultType.SUCCESS.value) {
            rowList.clear()
            rowList.add(errorMarker)
            _addressBookLD.postValue(rowList)
            return
        }
        val result = response.payload as? ContactGroup
        rowList.clear()
        if (null == result) {
            _addressBookLD.postValue(rowList)
            return
        }
        val dataList = ArrayList<MemberNode>()
        result.members?.forEach { member ->
            dataList.add(
                MemberNode(
                    userid = member.userid,
                    name = member.name,
                    alias = member.alias,
                    mainDepartment = member.mainDepartment,
                    avatar = member.avatar,
                    department = member.department
                )
            )
        }
        rowList.addAll(dataList)
        refreshCheckedState()
        updateGroupStatus(rowList, currentDeptId)
        val node = GroupNode(
            name = result.name,
            deptId = result.id
        )
        postDeptChanged(node)
    }

    /**
     * Drops stale replies, shows the error row on failure, then dispatches GET to showDeptChildren
     * and SEARCH to showSearchResults. Other operation types only hide loading.
     */
    private fun handleAddressBookResult(result: AddressBookResult) {
        if (result.requestId != requestId) {
            return
        }
        hideLoading()
        if (result.resultCode != Constants.AddressBookResultType.SUCCESS.value) {
            rowList.clear()
            rowList.add(errorMarker)
            _addressBookLD.postValue(rowList)
            return
        }
        val operation = result.operationType
        if (Constants.AddressBookOperationType.GET.value == operation) {
            val payload = result.payload
            // is GroupNode? also matches null, which showDeptChildren turns into the error row.
            showDeptChildren(if (payload is GroupNode?) payload else null)
        } else if (Constants.AddressBookOperationType.SEARCH.value == operation) {
            val payload = result.payload
            showSearchResults(if (payload is ArrayList<*>) payload as ArrayList<AddressItem> else null)
        }
    }

    private fun showDeptChildren(node: GroupNode?) {
        rowList.clear()
        if (node == null) {
            rowList.add(errorMarker)
            _addressBookLD.postValue(rowList)
            return
        }
        if (dataType == 11) {
            // Cached under currentDeptId, the id requested, not node.deptId.
            addressBookRepository.putGroup(currentDeptId, node)
        }
        // Children that are not an ArrayList become null, so the department shows as empty.
        val userList: ArrayList<AddressItem>? = node.children as? ArrayList<AddressItem>
        if (!userList.isNullOrEmpty()) {
            rowList.addAll(userList)
            // Only for department "1" in invite mode, an entry leading to the meetup group root is
            // added after the members.
            if ("1" == node.deptId && isInviteMode(operationType)) {
                rowList.add(
                    MyGroup(
                        getApplication<MyApplication>().getString(R.string.avc_group_name),
                        GROUP_DEPT_ID
                    )
                )
            }
            refreshCheckedState()
            updateGroupStatus(rowList, currentDeptId)
            postDeptChanged(node)
            return
        }
        // An empty department shows the empty row, and the header and group status are not
        // updated.
        rowList.add(emptyMarker)
        _addressBookLD.postValue(rowList)
    }

    /**
     * Unlike department loads, search results post neither a header nor group status; an empty
     * result shows the empty-member row.
     */
    private fun showSearchResults(userList: ArrayList<AddressItem>?) {
        rowList.clear()
        if (userList.isNullOrEmpty()) {
            rowList.add(emptyMemberMarker)
            _addressBookLD.postValue(rowList)
            return
        }
        rowList.addAll(userList)
        refreshCheckedState()
    }

    private fun isAddMemberMode(): Boolean {
        return operationType == AddressKeys.OPERATION_MEMBER
    }

    /**
     * Joined rows are never changed. When checking all in add-member mode, the cap is tested
     * before any flag changes, so an over-limit request leaves everything as it was. Flags are set
     * and posted first, then meetupMemberList is updated and posted.
     */
    private fun setAllChecked(checked: Boolean) {
        if (checked) {
            if (isAddMemberMode() && isSelectAllExceedRange(meetupMemberList, rowList)) {
                noticeManager.onEvent(
                    NoticeEvent(
                        NoticeCode.CODE_GROUP_MEMBER_EXCEED,
                        obj = maxMeetupMembers
                    )
                )
                return
            }
            for (item in rowList) {
                if (item is MemberNode && !item.isJoined) {
                    item.isChecked = true
                }
            }
            _addressBookLD.postValue(rowList)
            for (item in rowList) {
                addAttendees(item)
            }
            postMemberListChanged(meetupMemberList)
        } else {
            for (item in rowList) {
                if (item is MemberNode && !item.isJoined) {
                    item.isChecked = false
                }
            }
            _addressBookLD.postValue(rowList)
            for (item in rowList) {
                removeAttendees(item)
            }
            postMemberListChanged(meetupMemberList)
        }
        updateGroupStatus(rowList, currentDeptId)
    }

    // selected members plus every unchecked row of the current list
    private fun isSelectAllExceedRange(
        memberList: ArrayList<MemberNode>,
        dataList: ArrayList<AddressItem>
    ): Boolean {
        // Every unchecked row is counted, whatever its type. Example: 25 selected and 10 unchecked
        // rows with a limit of 30 gives 35 > 30, so the request is rejected.
        var uncheckedCount = 0
        for (item in dataList) {
            if (!item.isChecked) {
                uncheckedCount++
            }
        }
        return isMembersExceedRange(memberList.size, uncheckedCount)
    }

    /**
     * Strictly greater: 29 selected plus 1 against a limit of 30 is allowed.
     */
    private fun isMembersExceedRange(current: Int, increment: Int): Boolean {
        return current + increment > maxMeetupMembers
    }

    private fun exceedsMeetupLimit(current: Int, increment: Int): Boolean {
        return current + increment > maxMeetups
    }

    /**
     * Joined rows and members already present (by equality) are not added, so repeated select-all
     * calls create no duplicates.
     */
    private fun addAttendees(item: AddressItem) {
        if (item is MemberNode && !item.isJoined && !meetupMemberList.contains(item)) {
            meetupMemberList.add(item)
        }
    }

    /**
     * Removes the first equal entry; joined rows are never removed.
     */
    private fun removeAttendees(item: AddressItem) {
        if (item is MemberNode && !item.isJoined) {
            val index = meetupMemberList.indexOf(item)
            if (index >= 0 && index < meetupMemberList.size) {
                meetupMemberList.removeAt(index)
            }
        }
    }

    /**
     * groupList asks to create a group from the list: rowList.size plus the new one is
     * compared with maxMeetups, e.g. 10 groups with a limit of 10 gives 11 > 10 and a notice.
     * Otherwise the flags toggle select-all on the current rows.
     */
    fun onBulkAction(groupInfo: GroupInfo?) {
        groupInfo ?: return
        if (groupInfo.groupList) {
            if (exceedsMeetupLimit(rowList.size, 1)) {
                noticeManager.onEvent(
                    NoticeEvent(
                        NoticeCode.CODE_GROUP_EXCEED,
                        obj = maxMeetups
                    )
                )
            } else {
                _createGroupEvent.postValue(true)
            }
        } else if (groupInfo.leaf && groupInfo.allSelected) {
            setAllChecked(false)
        } else if (groupInfo.leaf && !groupInfo.allSelected) {
            setAllChecked(true)
        }
    }

    /**
     * The cap applies only when adding in add-member mode. Example: 30 selected with a limit of 30
     * gives 31 > 30, so a notice is shown and nothing toggles. The position is still posted so the
     * row can be redrawn.
     */
    fun onMemberClicked(node: MemberNode, position: Int) {
        if (isAddMemberMode() && !node.isChecked && isMembersExceedRange(meetupMemberList.size, 1)) {
            noticeManager.onEvent(
                NoticeEvent(
                    NoticeCode.CODE_GROUP_MEMBER_EXCEED,
                    obj = maxMeetupMembers
                )
            )
            _isSelectEvent.postValue(position)
            return
        }
        node.isChecked = !node.isChecked
        if (node.isChecked) {
            addAttendees(node)
        } else {
            removeAttendees(node)
        }
        postMemberListChanged(meetupMemberList)
        updateGroupStatus(rowList, currentDeptId)
        _isSelectEvent.postValue(position)
    }

    /**
     * After removal, refreshCheckedState unchecks the row because it is no longer in
     * meetupMemberList, unless it is joined.
     */
    fun onMemberDeselected(memberNode: MemberNode) {
        removeAttendees(memberNode)
        postMemberListChanged(meetupMemberList)
        refreshCheckedState()
        updateGroupStatus(rowList, currentDeptId)
    }

    /**
     * An empty query takes a new requestId, so any pending search reply is dropped as stale, and
     * shows an empty list with no marker row.
     */
    fun searchMembers(content: String) {
        if (content.isEmpty()) {
            Logger.e(TAG, "search empty")
            requestId = appController.nextSeq()
            hideLoading()
            rowList.clear()
            _addressBookLD.postValue(rowList)
            return
        }
        Logger.i(TAG, "search content:$content")
        showLoading()
        requestId = appController.nextSeq()
        appController.searchAddressBook(requestId, content)
    }

    /**
     * Routes by ordinal; each branch here matches one of the types returned by getUIEvents.
     */
    override fun onEventReceived(arg: MessageEvent) {
        val type = arg.type
        if (type == EventType.ADDRESS_BOOK_EVENT.ordinal) {
            val obj = arg.obj
            if (obj !is AddressBookResult) {
                return
            }
            handleAddressBookResult(obj)
        } else if (type == EventType.MEETUP_QUERY_LIST_RESULT_EVENT.ordinal) {
            handleMeetupListResult(arg.obj)
        } else if (type == EventType.MEETUP_QUERY_DETAIL_RESULT_EVENT.ordinal) {
            handleMeetupDetailResult(arg.obj)
        } else if (type == EventType.MEETUP_CREATE_RESULT_EVENT.ordinal ||
            type == EventType.MEETUP_UPDATE_RESULT_EVENT.ordinal ||
            type == EventType.MEETUP_DELETE_RESULT_EVENT.ordinal
        ) {
            handleMeetupOperationResult(arg.obj)
        }
    }

    override fun getUIEvents(): Array<EventType>? {
        return arrayOf(
            EventType.ADDRESS_BOOK_EVENT,
            EventType.MEETUP_QUERY_LIST_RESULT_EVENT,
            EventType.MEETUP_QUERY_DETAIL_RESULT_EVENT,
            EventType.MEETUP_CREATE_RESULT_EVENT,
            EventType.MEETUP_UPDATE_RESULT_EVENT,
            EventType.MEETUP_DELETE_RESULT_EVENT
        )
    }

    /**
     * Add-member mode uses AddressBook's selected-member list, and every other mode uses its
     * member list. Whichever list is returned is then changed directly by selection calls.
     */
    fun setOperationType(type: Int) {
        operationType = type
        meetupMemberList = if (isAddMemberMode()) {
            addressBookRepository.getSelectedMembers()
        } else {
            addressBookRepository.getMembers()
        }
    }

    /**
     * Re-syncs row flags with the current selection and room users, then rebroadcasts group
     * status.
     */
    fun refreshList() {
        refreshCheckedState()
        updateGroupStatus(rowList, currentDeptId)
    }

    // meetupMemberList contains all selected members
}

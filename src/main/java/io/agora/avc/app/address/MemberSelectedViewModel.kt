/*
 * Holds the member list for the selected-members screen and posts it, along with the local user,
 * to LiveData. init stores the data type, takes a sequence number and loads the list from the
 * address book: getSelectedMembers in OPERATION_MEMBER mode and getMembers otherwise. Each resume,
 * delete and select-data-changed event posts the current list again, so the fragment redraws its
 * rows and count.
 */
package io.agora.avc.app.address

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.agora.avc.base.AppViewModel
import io.agora.avc.bo.LocalUser
import io.agora.avc.common.RoomManager
import io.agora.avc.common.event.EventType
import io.agora.avc.common.event.MessageEvent
import io.agora.avc.core.AddressBook
import io.agora.avc.notice.NoticeCallback
import io.agora.logger.Logger
import javax.inject.Inject

class MemberSelectedViewModel @Inject constructor(
    application: Application,
    appController: RoomManager,
    private val addressBookRepository: AddressBook,
    private val noticeManager: NoticeCallback
):AppViewModel(application, appController){
    companion object{
        private const val TAG = "[VM][MemberSelected]"
    }

    val selectedLiveData = MutableLiveData<List<MemberNode>>()
    val userLiveData = MutableLiveData<LocalUser>()

    private var selectedMembers = arrayListOf<MemberNode>()

    private var requestId = -1
    private var operationType = AddressKeys.OPERATION_SELECT
    private var dataType = AddressKeys.DATA_GROUP

    override fun onResume() {
        super.onResume()
        postLocalUser()
        postSelected(selectedMembers)
    }

    /**
     * postValue hands the value to the main thread, so it can be called from any thread. If
     * several posts happen before delivery, only the last one reaches observers.
     */
    private fun postSelected(members:ArrayList<MemberNode>){
        selectedLiveData.postValue(members)
    }

    private fun postLocalUser(){
        // Nothing is posted while localUser is null, so the watermark keeps its earlier text.
        localUser?.let {
            userLiveData.postValue(it)
        }
    }

    fun init(type:Int, dt:Int){
        Logger.i(TAG, "init params, type:$type, dt:$dt")
        requestId = appController.nextSeq()
        dataType = dt
        loadMembers(type)
    }

    fun onMemberDeleted(memberNode: MemberNode){
        removeNode(memberNode)
        postSelected(selectedMembers)
    }

    private fun loadMembers(type: Int) {
        operationType = type
        selectedMembers = if(isMemberMode()){
            addressBookRepository.getSelectedMembers()
        } else {
            addressBookRepository.getMembers()
        }
    }

    private fun isMemberMode(): Boolean {
        return operationType == AddressKeys.OPERATION_MEMBER
    }

    private fun removeNode(item: AddressItem) {
        if (item !is MemberNode) {
            return
        }
        // indexOf relies on MemberNode equality. A node not in the list gives -1, and nothing is
        // removed.
        val index = selectedMembers.indexOf(item)
        if ((index >= 0) && (index < selectedMembers.size)) {
            selectedMembers.removeAt(index)
        }
    }

    /**
     * The event carries no list. The current selectedMembers is posted again so observers refresh.
     */
    override fun onEventReceived(arg: MessageEvent) {
        when (arg.type) {
            EventType.ADDRESS_BOOK_SELECT_DATA_CHANGED_EVENT.ordinal ->
                postSelected(selectedMembers)
        }
    }

    override fun getUIEvents(): Array<EventType>? =
        arrayOf(EventType.ADDRESS_BOOK_SELECT_DATA_CHANGED_EVENT)
}

/*
 * Sends a delete request for a group through the room manager. It records the group id and a fresh
 * request id, and exposes resultLiveData, which the fragment observes to close itself.
 */
package io.agora.avc.app.address

import android.app.Application
import io.agora.avc.base.AppViewModel
import io.agora.avc.common.RoomManager
import io.agora.frame.base.livedata.EventLiveData
import javax.inject.Inject

class GroupOperationViewModel @Inject constructor(
    application: Application, appController: RoomManager
) : AppViewModel(application, appController) {

    val resultLiveData = EventLiveData<Boolean>()
    /**
     * Holds -1 until the first deleteGroup call.
     */
    private var requestId = -1
    private var groupId: String? = null

    fun deleteGroup(groupId: String) {
        this.groupId = groupId
        // A fresh sequence number from nextSeq is the request id passed to deleteMeetup.
        requestId = appController.nextSeq()
        appController.deleteMeetup(requestId, groupId)
    }

    companion object {
        const val LOG_TAG = "[VM][InvitingOperation]"
    }

}

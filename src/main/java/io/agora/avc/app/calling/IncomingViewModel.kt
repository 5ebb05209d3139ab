/*
 * Sends answer or reject requests for an incoming call through RoomManager and turns the replies
 * into a Room result for the screen. Each request takes a new sequence number and remembers the
 * call. onEventReceived routes reject events to a null result and answer events to
 * handleAnswerResult, which acts only on the reply that matches the latest sequence. The outcome
 * is posted on roomLiveData: a Room on success and null otherwise.
 */
package io.agora.avc.app.calling

import android.app.Application
import com.agora.valoran.bean.IncomingData
import io.agora.avc.base.AppViewModel
import io.agora.avc.bo.Room
import io.agora.avc.bo.RoomMode
import io.agora.avc.common.RoomManager
import io.agora.avc.common.event.EventType
import io.agora.avc.common.event.MessageEvent
import io.agora.avc.notice.NoticeTiming
import io.agora.avc.common.media.MediaPlayApi as PlayerControl
import io.agora.frame.base.livedata.EventLiveData
import io.agora.logger.Logger
import javax.inject.Inject

// Define an incoming view model, include general logic
class IncomingViewModel @Inject constructor (
    application: Application,
    appController: RoomManager,
    private val mediaPlayer: PlayerControl
) : AppViewModel(application, appController) {

    companion object {
        private const val TAG = "[VM][Incoming]"
    }

    private val roomLiveData = EventLiveData<Room>()
    /**
     * Sequence number of the latest request. It is -1 until a request is sent, and each reject or
     * answer overwrites it.
     */
    private var pendingRequestId = -1
    private var incomingCall: IncomingData? = null

    fun getRoomLiveData(): EventLiveData<Room> {
        return roomLiveData
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onEventReceived(event: MessageEvent) {
        val eventType = event.type
        when (eventType) {
            EventType.INCOMING_REJECT_EVENT.ordinal -> roomLiveData.postValue(null)
            EventType.INCOMING_ANSWER_EVENT.ordinal -> handleAnswerResult(event)
            else -> Unit
        }
    }

    private fun handleAnswerResult(event: MessageEvent) {
        val answerResult = event.obj as? NoticeTiming ?: return
        // Replies to any earlier request are dropped, so if the user answers and then rejects, the
        // answer's reply is ignored.
        if (answerResult.seq != pendingRequestId) {
            Logger.w(TAG, "received an old return result")
            return
        }
        // A failed answer closes the screen with null.
        if (!answerResult.success) {
            roomLiveData.postValue(null)
        } else {
            // Success needs the remembered call's rid, and the room is built from that rid and the
            // call's pwd.
            incomingCall?.rid?.also {
                val mode = if (it.startsWith(""))
                    RoomMode.AGORA.value else RoomMode.NORMAL.value
                roomLiveData.postValue(Room(it, incomingCall?.pwd, mode))
            } ?: run {
                Logger.e(TAG, "please check rid, which is empty")
                roomLiveData.postValue(null)
            }
        }
    }

    fun rejectIncoming(data: IncomingData) {
        // Send reject message
        pendingRequestId = appController.nextSeq()
        incomingCall = data
        appController.answerIncoming(pendingRequestId, false, false, data)
    }

    fun answerIncoming(data: IncomingData) {
        // Send answer message
        pendingRequestId = appController.nextSeq()
        incomingCall = data
        appController.answerIncoming(pendingRequestId, true, false, data)
    }

    /**
     * Lists the two event types that onEventReceived handles.
     */
    override fun getUIEvents(): Array<EventType>? {
        return arrayOf(EventType.INCOMING_REJECT_EVENT,  EventType.INCOMING_ANSWER_EVENT)
    }
}

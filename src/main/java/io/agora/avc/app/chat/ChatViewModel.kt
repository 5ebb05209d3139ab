package io.agora.avc.app.chat

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.agora.avc.base.AppViewModel
import io.agora.avc.bo.Message
import io.agora.avc.bo.MessageStatus
import io.agora.avc.common.RoomManager
import io.agora.avc.common.event.EventBus
import io.agora.avc.common.event.EventType
import io.agora.avc.common.event.MessageEvent
import io.agora.avc.core.MessageQueue
import io.agora.avc.utils.JsonUtils
import io.agora.avc.utils.MainThreadRunner
import io.agora.frame.base.livedata.EventLiveData
import io.agora.logger.Logger
import javax.inject.Inject

/**
 * The room's chat: the messages so far (from the message queue the controller fills), each new
 * one and each status change as events, sending, and sending again a message that failed.
 */
class ChatViewModel @Inject constructor(
    application: Application,
    appController: RoomManager,
    private val eventBus: EventBus,
    private val messageQueue: MessageQueue
) : AppViewModel(application, appController) {

    val messageListLiveData = MutableLiveData<List<Message>>()

    val messageAddEvent = EventLiveData<Message>()

    /**
     * Keys [Message.KEY_INDEX] (Int, the position in the list) and "message" (the Message).
     */
    val messageUpdateEvent = EventLiveData<Map<String, Any>>()

    override fun onCreate() {
        super.onCreate()
        // Posted once; later changes arrive only through the add and update events.
        messageListLiveData.postValue(messageQueue.getMessages())
    }

    /**
     * Sends the trimmed text; blank text is not sent.
     */
    fun sendMessage(content: String) {
        val text = content.trim()
        if (text.isEmpty()) {
            Logger.w(TAG, "message is blank, not sent")
            return
        }
        appController.sendChat(text)
    }

    /**
     * A tap on a message that failed sends it again; other messages are left alone.
     */
    fun handleItemClick(position: Int) {
        // The position is an index into the queue's list, so the adapter must show that list in
        // the same order.
        val message = messageQueue.getMessages().getOrNull(position) ?: return
        // A message without an id cannot be resent.
        val id = message.messageId ?: return
        if (message.status == MessageStatus.FAILURE.value || message.status == MessageStatus.ERROR.value) {
            Logger.i(TAG, "resend message, id:$id")
            appController.resendChat(id)
        }
    }

    /**
     * Everything in the list has been seen once the chat closes.
     */
    fun onChatClosed() {
        // Marks the queue's own messages in place; the event lets other listeners recount unread
        // messages.
        messageQueue.getMessages().forEach { it.isRead = true }
        eventBus.post(MessageEvent(EventType.CHAT_MESSAGE_READ.ordinal))
    }

    override fun getUIEvents(): Array<EventType>? = arrayOf(
        EventType.CHAT_MESSAGE_ADD,
        EventType.CHAT_MESSAGE_UPDATE
    )

    override fun onEventReceived(arg: MessageEvent) {
        when (arg.type) {
            EventType.CHAT_MESSAGE_ADD.ordinal -> {
                val json = arg.data?.getString(Message.KEY) ?: return
                val message = JsonUtils.fromJson(json, Message::class.java) ?: return
                // Set on the main thread instead of posted, since postValue keeps only the last
                // value and could drop one of two quick messages.
                MainThreadRunner.runOnMainThread { messageAddEvent.value = message }
            }
            EventType.CHAT_MESSAGE_UPDATE.ordinal -> {
                // The index comes in obj; anything other than an Int is ignored.
                val index = arg.obj as? Int ?: return
                val message = messageQueue.getMessages().getOrNull(index) ?: return
                MainThreadRunner.runOnMainThread {
                    messageUpdateEvent.value = mapOf(Message.KEY_INDEX to index, KEY_MESSAGE to message)
                }
            }
        }
    }

    companion object {
        private const val TAG = "[VM][Chat]"
        const val KEY_MESSAGE = "message"
    }
}

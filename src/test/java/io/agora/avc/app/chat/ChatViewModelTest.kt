/*
 * Tests ChatViewModel on its own, using collaborators built in the test. A RoomManager proxy
 * records each method name with its arguments, an EventBus records only posted events, and an
 * in-memory MessageQueue stores messages. One test checks that sends are trimmed, that blank input
 * is dropped, and that an item click resends only a failed message. The other test feeds add and
 * update events, then checks what the view model's live data emits, which messages closing the
 * chat marks read, and which event it posts.
 */
package io.agora.avc.app.chat

// Waits here, outside the test sources, until the tree builds: ChatViewModel needs RoomManager to
// declare AppController's sendChat/resendChat, and its base AppViewModel needs MyApplication.
// Move it to src/test/java then.

import android.app.Application
import androidx.core.os.bundleOf
import io.agora.avc.bo.Message
import io.agora.avc.bo.MessageStatus
import io.agora.avc.common.RoomManager
import io.agora.avc.common.event.EventBus
import io.agora.avc.common.event.EventType
import io.agora.avc.common.event.MessageEvent
import io.agora.avc.core.MessageQueue
import io.agora.avc.utils.JsonUtils
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Runs under the plain Application class rather than the app's own application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatViewModelTest {

    /**
     * Each call is recorded as its method name with its argument list; a call without arguments
     * records an empty list.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private val posted = mutableListOf<MessageEvent>()

    private val controller = Proxy.newProxyInstance(
        RoomManager::class.java.classLoader, arrayOf(RoomManager::class.java)
    ) { _, method, args ->
        calls.add(method.name to (args?.toList() ?: emptyList()))
        // Answers false where a primitive boolean is expected, because a null there cannot be
        // unboxed, and answers null for everything else.
        if (method.returnType == Boolean::class.javaPrimitiveType) false else null
    } as RoomManager

    /**
     * Subscribing and unsubscribing do nothing here; only posted events are kept.
     */
    private val bus = object : EventBus {
        override fun subscribe(observer: java.util.Observer, eventTypes: Array<EventType>?) {}
        override fun unsubscribe(observer: java.util.Observer, eventTypes: Array<EventType>?) {}
        override fun post(messageEvent: MessageEvent) {
            posted.add(messageEvent)
        }
    }

    private val queue = object : MessageQueue {
        val list = CopyOnWriteArrayList<Message>()
        // Returns the live list, so messages the test adds are seen by the view model.
        override fun getMessages() = list
        override fun addMessage(message: Message) {
            list.add(message)
        }
        override fun clearMessages() = list.clear()
    }

    private fun viewModel() = ChatViewModel(RuntimeEnvironment.getApplication(), controller, bus, queue)

    @Test
    fun sendsTrimmedTextAndResendsOnlyFailedMessages() {
        val vm = viewModel()
        vm.sendMessage("  hello  ")
        // A whitespace-only send must produce no sendChat call.
        vm.sendMessage("   ")
        // The proxy stores nothing, so these two become indices 0 and 1. Index 0 (SUCCESS, id 7)
        // must do nothing, index 1 (FAILURE, id 8) must resend id 8, and index 5 is past the end
        // and must do nothing.
        queue.addMessage(Message(7, textContent = "sent", status = MessageStatus.SUCCESS.value))
        queue.addMessage(Message(8, textContent = "lost", status = MessageStatus.FAILURE.value))

        vm.handleItemClick(0)
        vm.handleItemClick(1)
        vm.handleItemClick(5)

        // Only send and resend calls are compared; any other proxy calls are filtered out.
        assertEquals(listOf("sendChat" to listOf<Any?>("hello"), "resendChat" to listOf<Any?>(8)),
            calls.filter { it.first == "sendChat" || it.first == "resendChat" })
    }

    @Test
    fun newAndUpdatedMessagesReachTheScreenAndClosingMarksAllRead() {
        val vm = viewModel()
        val added = mutableListOf<Message>()
        val updated = mutableListOf<Map<String, Any>>()
        // observeForever needs no lifecycle owner; the observers stay attached for the test's
        // length.
        vm.messageAddEvent.observeForever { added.add(it) }
        vm.messageUpdateEvent.observeForever { updated.add(it) }
        val message = Message(3, senderName = "Ann", textContent = "hi", status = MessageStatus.LOADING.value)
        queue.addMessage(message)

        // The add event carries the message serialised as JSON under Message.KEY.
        vm.onEventReceived(MessageEvent(EventType.CHAT_MESSAGE_ADD.ordinal,
            data = bundleOf(Message.KEY to JsonUtils.toJson(message))))
        message.status = MessageStatus.FAILURE.value
        // Index 0 exists in the queue, but index 4 does not, so only the first update may emit.
        vm.onEventReceived(MessageEvent(EventType.CHAT_MESSAGE_UPDATE.ordinal, 0))
        vm.onEventReceived(MessageEvent(EventType.CHAT_MESSAGE_UPDATE.ordinal, 4))
        vm.onChatClosed()

        assertEquals(listOf(3 to "hi"), added.map { it.messageId to it.textContent })
        // Exactly one update is expected, carrying index 0 and the same message object, already
        // changed to FAILURE.
        assertEquals(listOf(mapOf(Message.KEY_INDEX to 0, ChatViewModel.KEY_MESSAGE to message)), updated)
        assertEquals(true, queue.list[0].isRead)
        // Closing the chat posts a single CHAT_MESSAGE_READ event.
        assertEquals(listOf(EventType.CHAT_MESSAGE_READ.ordinal), posted.map { it.type })
    }
}

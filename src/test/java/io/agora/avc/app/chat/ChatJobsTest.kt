/*
 * Exercises the meeting chat through its screens. Before each test, the app is launched and Alice
 * enters room CHAT_JOBS; after each test, she leaves. The helpers open the chat from the meeting
 * menu, open the input screen from the chat, and read messages from the chat adapter's data. The
 * tests cover a failed send that is resent with a tap on its status, a message from a second
 * engine client that raises and then clears the unread dot, and the input screen's send-button
 * state and tap-outside close.
 */
package io.agora.avc.app.chat

import android.view.View
import com.agora.valoran.ValoranEngine
import com.agora.valoran.bean.UserJoinInfo
import io.agora.avc.R
import io.agora.avc.app.jobs.LaunchedApp
import io.agora.avc.app.jobs.LaunchedApp.bar
import io.agora.avc.app.jobs.LaunchedApp.idle
import io.agora.avc.app.jobs.LaunchedApp.menuItem
import io.agora.avc.app.jobs.LaunchedApp.shown
import io.agora.avc.app.jobs.LaunchedApp.tap
import io.agora.avc.app.jobs.LaunchedApp.waitFor
import io.agora.avc.app.master.AgoraActivity
import io.agora.avc.app.meeting.MeetingFragment
import io.agora.avc.bo.MessageStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The meeting's chat as a user meets it: resending a failed message, the unread mark, the input screen. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {

    private lateinit var activity: AgoraActivity
    private lateinit var meeting: MeetingFragment
    /**
     * Asserted non-null on every access, so a test fails here if the app state holds no
     * controller.
     */
    private val controller get() = LaunchedApp.app.appState.appController!!

    @Before
    fun openMeeting() {
        activity = LaunchedApp.launch()
        meeting = LaunchedApp.enterMeeting(activity, "CHAT_JOBS", "Alice")
    }

    @After
    fun leave() {
        LaunchedApp.leaveRoom()
    }

    private fun openChat(): ChatFragment {
        tap(menuItem(meeting, R.id.llChat))
        return shown(activity) as ChatFragment
    }

    private fun openInput(chat: ChatFragment): ChatInputFragment {
        tap(chat.mBinding.tvInput)
        return shown(activity) as ChatInputFragment
    }

    /**
     * Reads the adapter's backing data rather than views, so it also sees messages that are not
     * laid out.
     */
    private fun messages(chat: ChatFragment) = (chat.mBinding.rvChatList.adapter as ChatAdapter).data

    @Test
    fun failedMessageIsResentByATapOnItsStatus() {
        // With the business link down (the developer option's RTM switch) the engine fails the message.
        controller.connectRtmLink(false)
        val chat = openChat()
        val input = openInput(chat)
        input.mBinding.etInput.setText("hello")
        tap(input.mBinding.ivSend)
        // singleOrNull makes this true only while exactly one message is listed and that message
        // has failed.
        waitFor { messages(chat).singleOrNull()?.status == MessageStatus.FAILURE.value }
        assertEquals(MessageStatus.FAILURE.value, messages(chat).single().status)

        controller.connectRtmLink(true)
        // Lets the list lay out, so the row at adapter position 0 has a view holder.
        idle()
        // The only message sits at position 0, and the cast expects the right-hand row type used
        // for Alice's own message.
        val row = chat.mBinding.rvChatList.findViewHolderForAdapterPosition(0) as ChatRightViewHolder
        assertEquals(View.VISIBLE, row.binding.tvStatus.visibility)
        tap(row.binding.tvStatus)
        waitFor { messages(chat).single().status == MessageStatus.SUCCESS.value }
        assertEquals(MessageStatus.SUCCESS.value, messages(chat).single().status)
    }

    @Test
    fun messageFromAnotherAttendeeIsUnreadUntilTheChatOpens() {
        val bob = ValoranEngine().apply {
            configUser(20002, "bob-uid", "bob-token")
            joinRoom("CHAT_JOBS", "", UserJoinInfo().apply { name = "Bob" })
        }
        try {
            // The dot view is taken once, so the same view is watched before and after the chat
            // opens.
            val dot = bar(meeting).dot
            bob.sendChat("hi Alice")
            waitFor { dot.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, dot.visibility)

            val chat = openChat()
            waitFor { dot.visibility == View.GONE }
            assertEquals(View.GONE, dot.visibility)
            assertEquals("hi Alice", messages(chat).single().textContent)
            // After the chat is dismissed and the looper drained, every listed message must be
            // marked read.
            chat.dismiss()
            idle()
            assertTrue(messages(chat).all { it.isRead })
        } finally {
            bob.leaveRoom()
        }
    }

    @Test
    fun inputScreenSendsNothingEmptyAndClosesOnATapOutside() {
        val chat = openChat()
        val input = openInput(chat)
        // The send button is activated only while the field holds text: off at first, on for "x",
        // and off again once cleared.
        assertFalse(input.mBinding.ivSend.isActivated)
        input.mBinding.etInput.setText("x")
        assertTrue(input.mBinding.ivSend.isActivated)
        input.mBinding.etInput.setText("")
        // A tap on send with empty text must leave the input screen open.
        tap(input.mBinding.ivSend)
        assertTrue(shown(activity) is ChatInputFragment)

        tap(input.mBinding.touchOutside)
        assertTrue(shown(activity) is ChatFragment)
        // Nothing was sent, so the list is still empty after the input screen closes.
        assertTrue(messages(chat).isEmpty())
    }

    companion object {
        @BeforeClass @JvmStatic fun useServer() = LaunchedApp.useServer()
    }
}

package io.agora.avc.app.meeting

import android.Manifest
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.agora.valoran.ValoranEngine
import com.agora.valoran.bean.UserJoinInfo
import io.agora.avc.app.attendees.AttendeesAdapter
import io.agora.avc.app.attendees.AttendeesFragment
import io.agora.avc.app.chat.ChatAdapter
import io.agora.avc.app.chat.ChatFragment
import io.agora.avc.app.chat.ChatInputFragment
import io.agora.avc.bo.MessageStatus
import io.agora.avc.databinding.AvcLayoutMeetingControllerBinding
import io.agora.avc.MyApplication
import io.agora.avc.R
import io.agora.avc.app.enter.EnterFragment
import io.agora.avc.app.master.AgoraActivity
import io.agora.avc.app.welcome.WelcomeFragment
import io.agora.avc.stub.server.StubServer
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class MeetingFragmentTest {

    private lateinit var activity: AgoraActivity
    private lateinit var fragment: MeetingFragment
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication
    private val controller get() = app.appState.appController!!

    /** From the program's start: welcome, then the enter screen, where the user joins MEETING_TEST as Alice. */
    @Before
    fun openMeeting() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        activity = Robolectric.buildActivity(AgoraActivity::class.java).setup().get()
        idle()
        // Welcome shows on the first launch only.
        (shown() as? WelcomeFragment)?.mBinding?.startButton?.performClick()
        // The first login (stand-in server) gives the user the stream id that the engine joins with.
        waitUntil { app.appState.localUser?.streamId ?: 0 != 0 }
        Thread.sleep(100)
        idle()
        val enter = shown() as EnterFragment
        enter.mBinding.roomNameEdit.setText("MEETING_TEST")
        enter.mBinding.nickNameEdit.setText("Alice")
        enter.mBinding.joinButton.performClick()
        // The name change goes to the server on an IO thread before the join.
        waitUntil { shown() is MeetingFragment }
        fragment = shown() as MeetingFragment
    }

    /** The engine stand-in's rooms outlive a test's application: the user leaves as a closed app would. */
    @After
    fun leave() {
        controller.leaveRoom()
        idle()
    }

    private fun shown(): Fragment? {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done], for up to five seconds of background work. */
    private fun waitUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun localTileAndNameShow() {
        idle()
        val binding = fragment.binding!!
        assertTrue(binding.smallStreamList.adapter!!.itemCount >= 1)
        assertEquals("MEETING_TEST", binding.titleText.text.toString())
        assertEquals("Alice", fragment.mainScreenUser?.name ?: app.appState.localUser?.name)
    }

    @Test
    fun micAndCameraTogglesReachTheEngine() {
        val bar = fragment.binding!!.bottomBar
        val audioBefore = app.appState.localUser!!.audioState
        bar.localAudio.performClick()
        idle()
        assertEquals(!audioBefore, app.appState.localUser!!.audioState)
        assertFalse(fragment.isPendingRequest)

        val videoBefore = app.appState.localUser!!.videoState
        bar.localVideo.performClick()
        idle()
        assertEquals(!videoBefore, app.appState.localUser!!.videoState)
    }

    @Test
    fun leaveAsksForConfirmationThenReturnsToEnter() {
        bar().panel.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertTrue(dialog.isShowing)
        // Nothing is left until the user confirms.
        assertTrue(controller.isInRoom())
        (dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(controller.isInRoom())
        assertTrue(shown() is EnterFragment)
    }

    @Test
    fun chatMessageSentFromTheChatScreenShowsWithItsStatus() {
        bar().frame.performClick()
        idle()
        shadowOf(app).latestPopupWindow.contentView!!.findViewById<View>(R.id.llChat)!!.performClick()
        idle()
        (top() as ChatFragment).mBinding.tvInput.performClick()
        idle()
        val input = top() as ChatInputFragment
        input.mBinding.etInput.setText("hello")
        input.mBinding.ivSend.performClick()
        idle()
        val chat = top() as ChatFragment
        val message = (chat.mBinding.rvChatList.adapter as ChatAdapter).data.single()
        assertEquals("hello", message.textContent)
        assertEquals(MessageStatus.SUCCESS.value, message.status)
    }

    @Test
    fun secondClientInTheRoomShowsInTheAttendeeList() {
        val bob = ValoranEngine()
        bob.configUser(20002, "bob-uid", "bob-token")
        bob.joinRoom("MEETING_TEST", "", UserJoinInfo().apply { name = "Bob" })
        try {
            idle()
            bar().attendeeIcon.performClick()
            idle()
            val list = (top() as AttendeesFragment).mBinding.userList.adapter as AttendeesAdapter
            assertTrue(list.currentList.map { it.name }.containsAll(listOf("Alice", "Bob")))
        } finally {
            bob.leaveRoom()
        }
    }

    /** The controller bar's portrait layout, as the user sees it. */
    private fun bar() = DataBindingUtil.findBinding<AvcLayoutMeetingControllerBinding>(fragment.binding!!.bottomBar.localAudio)!!

    /** The screen on top, dialogs and sheets included. */
    private fun top(): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_fragment) as NavHostFragment).childFragmentManager.fragments.lastOrNull()

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0)
            System.setProperty("avc.server.url", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty("avc.server.url")
            server.stop()
        }
    }
}

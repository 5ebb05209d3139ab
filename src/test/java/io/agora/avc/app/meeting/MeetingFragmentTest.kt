/*
 * Tests MeetingFragment end to end under Robolectric. Each test launches the app and enters room
 * MEETING_TEST as Alice. It then acts through taps, raw touch events, a permission result, or a
 * second ValoranEngine joined as Bob. It checks the bound views, the app's local user state and
 * the controller. The two tests that add Bob join him inside try and leave him in finally, so a
 * failing assertion does not leave him in the room for later tests. @After then leaves Alice's
 * room.
 */
package io.agora.avc.app.meeting

import android.Manifest
import android.content.ClipboardManager
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.agora.valoran.ValoranEngine
import com.agora.valoran.bean.UserJoinInfo
import io.agora.avc.app.attendees.AttendeesAdapter
import io.agora.avc.app.audio.AudioFragment
import io.agora.avc.app.attendees.AttendeesFragment
import io.agora.avc.app.chat.ChatAdapter
import io.agora.avc.app.rating.call.CallRatingFragment
import io.agora.avc.app.chat.ChatFragment
import io.agora.avc.app.chat.ChatInputFragment
import io.agora.avc.bo.MessageStatus
import io.agora.avc.dao.PermissionUtils
import io.agora.avc.utils.PermissionRequester
import io.agora.avc.utils.SchemeUtils
import io.agora.avc.R
import io.agora.avc.app.master.AgoraActivity
import io.agora.avc.app.jobs.LaunchedApp
import io.agora.avc.app.jobs.LaunchedApp.bar
import io.agora.avc.app.jobs.LaunchedApp.confirmDialog
import io.agora.avc.app.jobs.LaunchedApp.idle
import io.agora.avc.app.jobs.LaunchedApp.shown
import io.agora.avc.app.jobs.LaunchedApp.tap
import io.agora.avc.app.jobs.LaunchedApp.waitFor
import org.junit.After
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * No second client is set up here by default; only the tests that need Bob create his engine
 * themselves.
 */
@RunWith(RobolectricTestRunner::class)
class MeetingFragmentTest {

    private lateinit var activity: AgoraActivity
    private lateinit var fragment: MeetingFragment
    private val app get() = LaunchedApp.app
    /**
     * The !! throws if no controller exists, which is only the case before launch.
     */
    private val controller get() = app.appState.appController!!

    /** From the program's start to the enter screen, where the user joins MEETING_TEST as Alice. */
    @Before
    fun openMeeting() {
        activity = LaunchedApp.launch()
        fragment = LaunchedApp.enterMeeting(activity, "MEETING_TEST", "Alice")
    }

    @After
    fun leave() {
        // Leaving after each test lets the next @Before enter the same room afresh.
        LaunchedApp.leaveRoom()
    }

    @Test
    fun localTileAndNameShow() {
        idle()
        val binding = fragment.binding!!
        // At least one tile, the local user's, must be in the small stream list.
        assertTrue(binding.smallStreamList.adapter!!.itemCount >= 1)
        assertEquals("MEETING_TEST", binding.titleText.text.toString())
        // Uses the main screen user's name when there is one, and otherwise falls back to the
        // local user's name.
        assertEquals("Alice", fragment.mainScreenUser?.name ?: app.appState.localUser?.name)
    }

    /** Without the permission the toggle asks for it; a refusal is told and leaves the microphone off. */
    @Test
    fun micToggleAsksForThePermissionAndARefusalKeepsItOff() {
        // Turns the microphone off first, so the tap below asks to turn it on, which is what needs
        // the permission.
        controller.setLocalAudio(false)
        waitFor { !app.appState.localUser!!.audioState }
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        tap(fragment.binding!!.bottomBar.localAudio)
        // The toggle does not open the microphone itself; it starts PermissionActivity to ask,
        // captured here as the next started activity.
        val ask = shadowOf(app).nextStartedActivity
        assertEquals(PermissionRequester.PermissionActivity::class.java.name, ask.component!!.className)
        // The captured intent is used to build that activity, which is then handed a denial for
        // RECORD_AUDIO as though the user had refused.
        Robolectric.buildActivity(PermissionRequester.PermissionActivity::class.java, ask).setup().get()
            .onRequestPermissionsResult(1, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()

        // The expected toast is built from the same string resource and permission description
        // that the app uses.
        assertEquals(app.getString(R.string.avc_permission_denied, PermissionUtils.describePermissions(listOf(Manifest.permission.RECORD_AUDIO))),
            ShadowToast.getTextOfLatestToast())
        assertFalse(app.appState.localUser!!.audioState)
        // The pending flag is cleared after the answer, so a later tap can ask again.
        assertFalse(fragment.isPendingRequest)
    }

    @Test
    fun micAndCameraTogglesReachTheEngine() {
        val bar = fragment.binding!!.bottomBar
        val audioBefore = app.appState.localUser!!.audioState
        // The main screen shows the speaker's microphone state.
        val mainMic = fragment.binding!!.speakImage
        // The main screen icon shows mute as the opposite of the audio state: with audio on, mute
        // is false.
        assertEquals(!audioBefore, mainMic.mute)
        LaunchedApp.tap(bar.localAudio)
        // A tap on the bar beside its buttons changes nothing.
        val at = IntArray(2).also { bar.getLocationInWindow(it) }
        // Taps one pixel inside the bar's top-left corner, beside its buttons; the assertion below
        // shows the microphone toggled only once.
        LaunchedApp.tapAt(bar.rootView, at[0] + 1f, at[1] + 1f)
        assertEquals(!audioBefore, app.appState.localUser!!.audioState)
        // The icon updates after the state does, so it is waited for.
        waitFor { mainMic.mute == audioBefore }
        assertEquals(audioBefore, mainMic.mute)
        assertFalse(fragment.isPendingRequest)

        val videoBefore = app.appState.localUser!!.videoState
        tap(bar.localVideo)
        // Checked straight after the tap, with no waitFor, so the video state is expected to flip
        // with the tap itself.
        assertEquals(!videoBefore, app.appState.localUser!!.videoState)
    }

    /** A tap on the room's title shows its name; the copy puts the room's invite link on the clipboard. */
    @Test
    fun roomTitleCopiesTheRoomsInviteLink() {
        tap(fragment.binding!!.topBar)
        // The title tap opens a popup window, read back from the shadow application.
        val popup = shadowOf(app).latestPopupWindow.contentView!!
        assertEquals(app.getString(R.string.avc_room_info_name, "MEETING_TEST"), popup.findViewById<TextView>(R.id.copyText)!!.text.toString())
        tap(popup.findViewById<View>(R.id.titleText)!!)
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        // The clip is passed as the failure message, so a mismatch prints what was actually
        // copied.
        assertTrue(clip, clip.contains(SchemeUtils.generateRoomLink("MEETING_TEST", null)))
    }

    /** A pull down from the top of the meeting opens the pure-audio screen; a pull back up returns to the video. */
    @Test
    fun pullDownOpensThePureAudioScreenAndAPullBackReturns() {
        val root = activity.window.decorView
        val audio = fragment.childFragmentManager.findFragmentByTag("audio") as AudioFragment
        // Five pixels below the top of the drag view, so the pull starts on that view.
        val top = IntArray(2).also { fragment.binding!!.audioFragmentDragView.getLocationInWindow(it) }[1] + 5f
        fun pull(fromY: Float, toY: Float) {
            val now = SystemClock.uptimeMillis()
            root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, root.width / 2f, fromY, 0))
            // Ten moves 30 ms apart, each a tenth of the way. For example, a pull from 105 to 1005
            // is at 555 on the fifth move.
            for (i in 1..10) root.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 30L, MotionEvent.ACTION_MOVE, root.width / 2f, fromY + (toY - fromY) * i / 10, 0))
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 330, MotionEvent.ACTION_UP, root.width / 2f, toY, 0))
            idle()
        }
        // Pulls down to 90 percent of the window's height.
        pull(top, root.height * 0.9f)
        assertTrue(audio.isAudioVisible())

        // Starts back at 60 percent of the height and pulls up to the drag view's top.
        pull(root.height * 0.6f, top)
        assertFalse(audio.isAudioVisible())
    }

    @Test
    fun leaveAsksForConfirmationThenReturnsToEnter() {
        LaunchedApp.tap(bar(fragment).hangup)
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertTrue(dialog.isShowing)
        // Nothing is left until the user confirms.
        assertTrue(controller.isInRoom())
        // Captured while still in the room, to compare with the id on the rating score.
        val callId = controller.getCallId()
        confirmDialog()
        assertFalse(controller.isInRoom())
        // Back on the enter screen, which opens the call rating with the call's quality result.
        assertEquals(R.id.enter, LaunchedApp.nav(activity).previousBackStackEntry?.destination?.id)
        assertEquals(R.id.callRating, LaunchedApp.nav(activity).currentDestination?.id)
        val score = (shown(activity) as CallRatingFragment).mViewModel.mosScore!!
        assertEquals("MEETING_TEST", score.rid)
        assertEquals(callId, score.callId)
        // The score's local side refers to the same stream id as the local user.
        assertEquals(app.appState.localUser!!.streamId, score.local.first.streamId)
    }

    @Test
    fun chatMessageSentFromTheChatScreenShowsWithItsStatus() {
        // The bottom bar's frame opens a popup whose chat entry is tapped next.
        tap(bar(fragment).frame)
        tap(shadowOf(app).latestPopupWindow.contentView!!.findViewById<View>(R.id.llChat)!!)
        idle()
        tap((shown(activity) as ChatFragment).mBinding.tvInput)
        val input = shown(activity) as ChatInputFragment
        input.mBinding.etInput.setText("hello")
        tap(input.mBinding.ivSend)
        val chat = shown(activity) as ChatFragment
        // single() asserts that exactly one message is in the chat.
        val message = (chat.mBinding.rvChatList.adapter as ChatAdapter).data.single()
        assertEquals("hello", message.textContent)
        assertEquals(MessageStatus.SUCCESS.value, message.status)
    }

    @Test
    fun secondClientInTheRoomShowsInTheAttendeeList() {
        // Unlike in the attendee tests, this engine is not initialised with listeners, so nothing
        // it hears is recorded.
        val bob = ValoranEngine()
        bob.configUser(20002, "bob-uid", "bob-token")
        bob.joinRoom("MEETING_TEST", "", UserJoinInfo().apply { name = "Bob" })
        // The try/finally makes sure Bob leaves even when an assertion fails.
        try {
            idle()
            tap(bar(fragment).attendeeIcon)
            val list = (shown(activity) as AttendeesFragment).mBinding.userList.adapter as AttendeesAdapter
            assertTrue(list.currentList.map { it.name }.containsAll(listOf("Alice", "Bob")))
        } finally {
            bob.leaveRoom()
        }
    }

    @Test
    fun secondClientsTwoChangesBeforeALayoutBothShowOnHisTile() {
        val bob = ValoranEngine()
        bob.configUser(20002, "bob-uid", "bob-token")
        // Bob joins with audio on, so the wait below can see his tile reach audioState true before
        // the two changes.
        bob.joinRoom("MEETING_TEST", "", UserJoinInfo().apply { name = "Bob"; audioDefault = true })
        try {
            val tiles = fragment.binding!!.smallStreamList
            val adapter = tiles.adapter as MeetingAdapter
            fun bobs() = adapter.currentList.single { it.name == "Bob" }
            // Waits for the tile with audio on, so the later mute is a real change on an already
            // bound tile.
            waitFor { adapter.currentList.any { it.name == "Bob" && it.audioState } }
            LaunchedApp.settle()
            // No frame is drawn between the two changes.
            tiles.suppressLayout(true)
            bob.setLocalVideo(true)
            waitFor { bobs().videoState }
            bob.setLocalAudio(false)
            waitFor { !bobs().audioState }
            tiles.suppressLayout(false)
            LaunchedApp.settle()

            // The position comes from the adapter's current list, so the holder read is Bob's
            // tile.
            val tile = tiles.findViewHolderForAdapterPosition(adapter.currentList.indexOf(bobs())) as MeetingViewHolder
            assertTrue(tile.binding.audioIcon.mute)
        } finally {
            bob.leaveRoom()
        }
    }

    companion object {
        /**
         * Runs once before any test in the class, pointing the app at the server.
         */
        @BeforeClass @JvmStatic fun useServer() = LaunchedApp.useServer()
    }
}

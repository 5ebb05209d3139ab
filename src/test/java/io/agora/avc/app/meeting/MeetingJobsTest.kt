package io.agora.avc.app.meeting

import android.view.View
import com.agora.valoran.ValoranEngine
import com.agora.valoran.bean.UserJoinInfo
import io.agora.avc.R
import io.agora.avc.app.master.AgoraActivity
import io.agora.avc.app.jobs.LaunchedApp
import io.agora.avc.app.jobs.LaunchedApp.idle
import io.agora.avc.app.jobs.LaunchedApp.menuItem
import io.agora.avc.app.jobs.LaunchedApp.shown
import io.agora.avc.app.jobs.LaunchedApp.tap
import io.agora.avc.app.jobs.LaunchedApp.waitFor
import io.agora.avc.app.setting.RoomSettingsFragment
import io.agora.avc.widget.LoadingImageButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Cloud recording and room settings, run from the meeting screen as a user does.
 */
@RunWith(RobolectricTestRunner::class)
class MeetingJobsTest {

    private lateinit var activity: AgoraActivity
    private lateinit var fragment: MeetingFragment
    private val app get() = LaunchedApp.app

    /** From the program's start to the enter screen, where the user joins MEETING_JOBS as Alice. */
    @Before
    fun openMeeting() {
        activity = LaunchedApp.launch()
        fragment = LaunchedApp.enterMeeting(activity, "MEETING_JOBS", "Alice")
    }

    @After
    fun leave() {
        LaunchedApp.leaveRoom()
    }

    @Test
    fun cloudRecordingStartsAndStopsFromTheMenu() {
        val model = fragment.baseViewModel as MeetingViewModel
        // The menu's record item shows whether the room is recorded.
        fun recordItem(recording: Boolean) = menuItem(fragment, R.id.llCloudRecord).also {
            // Each lookup also asserts the button's current state, so every tap is checked against
            // the state it starts from.
            assertEquals(recording, it.requireViewById<LoadingImageButton>(R.id.ivCloudRecord).opened)
        }
        tap(recordItem(false))
        // The live data is set only when the engine reports the start, so it is waited for before
        // the checks.
        waitFor { model.cloudRecordLiveData.value != null }
        assertTrue(model.isCloudRecording())
        assertEquals(app.appState.localUser!!.uid, model.cloudRecordLiveData.value!!.user.uid)

        tap(recordItem(true))
        waitFor { model.cloudRecordLiveData.value == null }
        assertFalse(model.isCloudRecording())
        assertNull(model.cloudRecordLiveData.value)
        // After the stop, the button must show off again.
        recordItem(false)
        LaunchedApp.back()
    }

    /** Another attendee holds the host role: the user's record tap is refused, and the host's recording shows as another's. */
    @Test
    fun recordingIsTheHostsAndAnothersRecordingShowsAsTheirs() {
        val model = fragment.baseViewModel as MeetingViewModel
        val bob = ValoranEngine()
        bob.configUser(20003, "bob-uid", "bob-token")
        bob.joinRoom("MEETING_JOBS", "", UserJoinInfo().apply { name = "Bob" })
        try {
            bob.applyHost()
            // The test waits until the room names Bob as host before tapping, or the tap could
            // still be accepted.
            waitFor { model.roomLiveData.value?.hostUid == "bob-uid" }
            tap(menuItem(fragment, R.id.llCloudRecord))
            // The toast is posted asynchronously.
            waitFor { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(app.getString(R.string.avc_cloud_recording_host), ShadowToast.getTextOfLatestToast())
            assertFalse(model.isCloudRecording())

            bob.startCloudRecording()
            fun status() = ArrayList<View>().also {
                fragment.binding!!.statusPop.findViewsWithText(it, app.getString(R.string.avc_cloud_recording_other), View.FIND_VIEWS_WITH_TEXT)
            }
            // The settle inside the loop lets layout run before the status views are searched
            // again.
            waitFor { LaunchedApp.settle(); status().isNotEmpty() }
            // Exactly one status view may carry the text.
            assertEquals(1, status().size)
        } finally {
            bob.leaveRoom()
        }
    }

    @Test
    fun roomAudioSwitchInRoomSettingsReachesTheEngine() {
        tap(fragment.binding!!.settingContainer)
        val settings = shown(activity) as RoomSettingsFragment
        // A room starts with no host: the user takes the host role, which the switches need.
        tap(settings.mBinding.roomHost)
        // The let makes a missing host or user keep the wait going instead of throwing.
        waitFor { settings.roomOf()?.hostUid?.let { it == app.appState.localUser?.uid } == true }
        val before = settings.roomOf()!!.audioState
        val switch = settings.mBinding.itemMicrophone.findViewById<View>(R.id.btSwitch)!!
        // The switch reports only a user's touch: a tap on it.
        tap(switch)
        waitFor { settings.roomOf()?.audioState == !before }
        assertEquals(!before, settings.roomOf()!!.audioState)
    }

    companion object {
        @BeforeClass @JvmStatic fun useServer() = LaunchedApp.useServer()
    }
}

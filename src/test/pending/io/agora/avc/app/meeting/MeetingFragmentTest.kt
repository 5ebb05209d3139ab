package io.agora.avc.app.meeting

// Waits here, outside the test sources, until the whole tree (MyApplication, AgoraActivity, the
// Dagger component) builds: the meeting screen is opened from the program's start, in a room of
// the stand-in engine. Move it to src/test/java then.

import android.Manifest
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.agora.valoran.bean.UserJoinInfo
import io.agora.avc.MyApplication
import io.agora.avc.R
import io.agora.avc.app.master.AgoraActivity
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

    private lateinit var fragment: MeetingFragment
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication
    private val controller get() = app.appState.appController!!

    @Before
    fun openMeeting() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA
        )
        val activity = Robolectric.buildActivity(AgoraActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        controller.joinRoom("MEETING_TEST", "", UserJoinInfo().apply {
            name = "Alice"
            audioDefault = false
            videoDefault = true
        })
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment) as NavHostFragment
        host.navController.navigate(R.id.meeting)
        shadowOf(Looper.getMainLooper()).idle()
        fragment = host.childFragmentManager.primaryNavigationFragment as MeetingFragment
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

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
    fun leaveAsksForConfirmation() {
        fragment.confirmLeave()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertTrue(dialog.isShowing)
        // Nothing is left until the user confirms.
        assertTrue(controller.isInRoom())
        (dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(controller.isInRoom())
    }

}

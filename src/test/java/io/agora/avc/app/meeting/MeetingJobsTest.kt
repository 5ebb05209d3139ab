package io.agora.avc.app.meeting

import android.Manifest
import android.content.Context
import android.media.projection.MediaProjectionManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import io.agora.avc.MyApplication
import io.agora.avc.R
import io.agora.avc.app.enter.EnterFragment
import io.agora.avc.app.master.AgoraActivity
import io.agora.avc.app.setting.RoomSettingsFragment
import io.agora.avc.app.welcome.WelcomeFragment
import io.agora.avc.databinding.AvcLayoutMeetingControllerBinding
import io.agora.avc.stub.server.StubServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Cloud recording, screen sharing and room settings, run from the meeting screen as a user does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class MeetingJobsTest {

    private lateinit var activity: AgoraActivity
    private lateinit var fragment: MeetingFragment
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication
    private val controller get() = app.appState.appController!!

    @Before
    fun openMeeting() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        activity = Robolectric.buildActivity(AgoraActivity::class.java).setup().get()
        idle()
        (shown() as? WelcomeFragment)?.mBinding?.startButton?.performClick()
        waitUntil { app.appState.localUser?.streamId ?: 0 != 0 }
        Thread.sleep(100)
        idle()
        val enter = shown() as EnterFragment
        enter.mBinding.roomNameEdit.setText("MEETING_JOBS")
        enter.mBinding.nickNameEdit.setText("Alice")
        enter.mBinding.joinButton.performClick()
        waitUntil { shown() is MeetingFragment }
        fragment = shown() as MeetingFragment
    }

    @After
    fun leave() {
        controller.leaveRoom()
        idle()
    }

    @Test
    fun cloudRecordingStartsAndStopsFromTheMenu() {
        val model = fragment.baseViewModel as MeetingViewModel
        menuItem(R.id.llCloudRecord).performClick()
        waitUntil { model.isCloudRecording() }
        assertTrue(model.isCloudRecording())
        assertEquals(app.appState.localUser!!.uid, model.cloudRecordLiveData.value!!.user.uid)

        menuItem(R.id.llCloudRecord).performClick()
        waitUntil { !model.isCloudRecording() }
        assertFalse(model.isCloudRecording())
        assertNull(model.cloudRecordLiveData.value)
    }

    @Test
    fun screenShareAsksForCaptureConsent() {
        menuItem(R.id.llShareScreen).performClick()
        idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(started)
        val consent = (app.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager)
            .createScreenCaptureIntent()
        assertTrue(consent.filterEquals(started.intent))
    }

    @Test
    fun roomAudioSwitchInRoomSettingsReachesTheEngine() {
        fragment.binding!!.settingContainer.performClick()
        idle()
        val settings = top() as RoomSettingsFragment
        // A room starts with no host: the user takes the host role, which the switches need.
        settings.mBinding.roomHost.performClick()
        waitUntil { settings.roomOf()?.hostUid?.let { it == app.appState.localUser?.uid } == true }
        val before = settings.roomOf()!!.audioState
        val switch = settings.mBinding.itemMicrophone.findViewById<View>(R.id.btSwitch)!!
        // The switch reports only a user's touch: a tap on it.
        val now = android.os.SystemClock.uptimeMillis()
        switch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        switch.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        waitUntil { settings.roomOf()?.audioState == !before }
        assertEquals(!before, settings.roomOf()!!.audioState)
    }

    private fun menuItem(id: Int): View {
        bar().frame.performClick()
        idle()
        return shadowOf(app).latestPopupWindow.contentView!!.findViewById(id)!!
    }

    private fun shown(): Fragment? {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment
    }

    private fun top(): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_fragment) as NavHostFragment).childFragmentManager.fragments.lastOrNull()

    private fun bar() = DataBindingUtil.findBinding<AvcLayoutMeetingControllerBinding>(fragment.binding!!.bottomBar.localAudio)!!

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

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

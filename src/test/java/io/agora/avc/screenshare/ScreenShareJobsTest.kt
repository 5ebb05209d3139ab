/*
 * Each test launches the app and enters room SHARE_JOBS as Alice before it runs, and leaves the
 * room after it. answerConsent taps the share entry, checks that the started activity is Android's
 * screen-capture request, and returns the chosen result to the activity. After a grant, the test
 * hands the app a real ExternalVideoInputService binder and expects sharing, a running service,
 * and a share stream. It also checks that tapping the entry again undoes all three. After a
 * refusal, none of them may appear.
 */
package io.agora.avc.screenshare

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.media.projection.MediaProjectionManager
import io.agora.avc.R
import io.agora.avc.app.jobs.LaunchedApp
import io.agora.avc.app.jobs.LaunchedApp.idle
import io.agora.avc.app.jobs.LaunchedApp.menuItem
import io.agora.avc.app.jobs.LaunchedApp.waitFor
import io.agora.avc.app.master.AgoraActivity
import io.agora.avc.app.meeting.MeetingFragment
import io.agora.avc.app.meeting.MeetingViewModel
import io.agora.avc.video.ExternalVideoInputService
import io.agora.avc.widget.LoadingImageButton
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Screen sharing from the meeting's menu, past the capture consent, through the share service. */
@RunWith(RobolectricTestRunner::class)
class ScreenShareJobsTest {

    /**
     * Set by openMeeting before each test.
     */
    private lateinit var activity: AgoraActivity
    private lateinit var meeting: MeetingFragment
    private val app get() = LaunchedApp.app

    @Before
    fun openMeeting() {
        activity = LaunchedApp.launch()
        meeting = LaunchedApp.enterMeeting(activity, "SHARE_JOBS", "Alice")
    }

    @After
    fun leave() {
        // Leaving the room keeps one test's meeting from carrying into the next.
        LaunchedApp.leaveRoom()
    }

    @Test
    fun grantedConsentStartsTheShareThroughTheServiceAndStopEndsIt() {
        val model = meeting.baseViewModel as MeetingViewModel
        // Android creates the share service and hands its binder to whoever binds it.
        val binder = Robolectric.buildService(ExternalVideoInputService::class.java).create().get().onBind(Intent())
        val component = ComponentName(app, ExternalVideoInputService::class.java)
        // Any bindService for this component now receives the binder of the service built above.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent().setComponent(component), component, binder)
        // For a binder in the same process, asInterface returns the service object itself, so
        // isRunning reads its state directly.
        val service = ScreenShareService.Stub.asInterface(binder)

        // The binding is set up before the grant because the grant is what starts the share.
        answerConsent(Activity.RESULT_OK)
        waitFor { model.screenSharingLiveData.value == true }
        assertTrue(service.isRunning)
        val localStream = app.appState.localUser!!.streamId
        // The share stream must belong to the local user's stream.
        assertTrue(model.mediaListLiveData.value!!.any { it.isShareStream() && it.parentStreamId == localStream })
        val entry = menuItem(meeting, R.id.llShareScreen)
        assertTrue(entry.findViewById<LoadingImageButton>(R.id.ivScreenShare)!!.opened)

        // Tapping the same entry while sharing stops the share.
        LaunchedApp.tap(entry)
        waitFor { model.screenSharingLiveData.value == false }
        assertFalse(service.isRunning)
        waitFor { model.mediaListLiveData.value!!.none { it.isShareStream() } }
        assertTrue(model.mediaListLiveData.value!!.none { it.isShareStream() })
    }

    @Test
    fun deniedConsentStartsNoShare() {
        val model = meeting.baseViewModel as MeetingViewModel
        answerConsent(Activity.RESULT_CANCELED)
        // Idling lets any result handling run before the checks.
        idle()
        // Null counts as not sharing, so the check accepts null or false.
        assertTrue(model.screenSharingLiveData.value != true)
        assertTrue(model.mediaListLiveData.value!!.none { it.isShareStream() })
    }

    /** The share entry of the menu, then the user's answer to the capture consent Android shows. */
    private fun answerConsent(result: Int) {
        LaunchedApp.tap(menuItem(meeting, R.id.llShareScreen))
        // Taking the next activity started for result also removes it from the shadow's queue.
        val consent = shadowOf(activity).nextStartedActivityForResult
        val capture = LaunchedApp.app.getSystemService(MediaProjectionManager::class.java)!!.createScreenCaptureIntent()
        // filterEquals compares action, data, type, component and categories but not extras.
        assertTrue(capture.filterEquals(consent.intent))
        // The result arrives with an empty data Intent, as from a consent screen.
        shadowOf(activity).receiveResult(consent.intent, result, Intent())
    }

    companion object {
        /**
         * The shared server is set up once for the whole class.
         */
        @BeforeClass @JvmStatic fun useServer() = LaunchedApp.useServer()
    }
}

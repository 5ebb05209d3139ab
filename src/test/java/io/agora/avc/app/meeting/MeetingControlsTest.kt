/*
 * Robolectric tests that drive the meeting screen through the LaunchedApp helpers. Each test
 * launches the program, optionally turns on developer options through the Mine screen, then enters
 * room CONTROLS as Alice. It then taps a control and checks the engine, view positions, dialogs,
 * toasts, records on the stub server or files on disk. The @After hook leaves the room after every
 * test, and the companion calls LaunchedApp.useServer() once for the class. Tests that need a
 * remote user add Bob on a second ValoranEngine and always make him leave in finally.
 */
package io.agora.avc.app.meeting

import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.agora.valoran.ValoranEngine
import com.agora.valoran.bean.UserJoinInfo
import io.agora.avc.R
import io.agora.avc.app.developer.DeveloperFragment
import io.agora.avc.app.jobs.LaunchedApp
import io.agora.avc.app.jobs.LaunchedApp.engine
import io.agora.avc.app.jobs.LaunchedApp.idle
import io.agora.avc.app.jobs.LaunchedApp.menuItem
import io.agora.avc.app.jobs.LaunchedApp.shown
import io.agora.avc.app.jobs.LaunchedApp.waitFor
import io.agora.avc.app.master.AgoraActivity
import io.agora.avc.convert.toVideoStats
import io.agora.avc.rating2.ScoreLevel
import io.agora.logger.LogToFile
import io.agora.avc.databinding.AvcLayoutMeetingControllerLandBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The meeting screen's controls as a user drives them: switch camera, the media statistics panel,
 * full screen, picture in picture and the developer entries of the "more" menu.
 */
@RunWith(RobolectricTestRunner::class)
class MeetingControlsTest {

    /**
     * Set by openMeeting, so any test that reads activity must call openMeeting first.
     */
    private lateinit var activity: AgoraActivity
    private val app get() = LaunchedApp.app
    /**
     * The !! throws if the app state has no controller yet.
     */
    private val controller get() = app.appState.appController!!

    @After
    fun leave() {
        // Runs after each test, so the next test starts outside any room.
        LaunchedApp.leaveRoom()
    }

    /** From the program's start into CONTROLS as Alice, after turning on the given developer options. */
    private fun openMeeting(vararg options: (DeveloperFragment) -> View): MeetingFragment {
        activity = LaunchedApp.launch()
        if (options.isNotEmpty()) {
            // Developer options as the user opens them: Mine, the version tapped six times.
            val menu = LaunchedApp.developerModeInMine(activity).mBinding.developerMenu
            LaunchedApp.scrollTo(menu)
            LaunchedApp.tap(menu)
            val developer = shown(activity) as DeveloperFragment
            // Each option lambda is called twice and must return the same view: once to scroll it
            // on screen, once to tap it.
            options.forEach { LaunchedApp.scrollTo(it(developer)); LaunchedApp.tap(it(developer)) }
            // Two backs, each followed by a drain, leave the developer options and then Mine
            // before the meeting is entered.
            activity.onBackPressed()
            idle()
            activity.onBackPressed()
            idle()
        }
        return LaunchedApp.enterMeeting(activity, "CONTROLS", "Alice")
    }


    /**
     * Advances the paused main looper's clock by 300 ms and runs every task due in that time, so
     * the bars' slide animations can finish.
     */
    private fun animate() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    @Test
    @Config(qualifiers = "land")
    fun cameraSwitchOnTheLandscapeBarReachesTheEngine() {
        val meeting = openMeeting()
        // The binding is looked up from the landscape bar's root view; the !! fails if no such
        // binding exists there.
        val bar = DataBindingUtil.findBinding<AvcLayoutMeetingControllerLandBinding>(meeting.binding!!.bottomBar.localAudioL)!!
        assertEquals(View.VISIBLE, bar.root.visibility)
        assertTrue(engine().isFrontCamera)
        // The tap goes to the icon's parent view, not the icon itself.
        LaunchedApp.tap(bar.root.findViewById<View>(R.id.ivCameraSwitch)!!.parent as View)
        assertFalse(engine().isFrontCamera)
    }

    @Test
    fun mediaStatisticsShowOnTheTilesWhenTurnedOnInDeveloperOptions() {
        val meeting = openMeeting({ it.mBinding.showMediaDetail })
        val list = meeting.binding!!.smallStreamList
        // A lambda re-reads the first row on every call, because the list may rebind its rows
        // between checks.
        val panel = { list.getChildAt(0)?.findViewById<ViewGroup>(R.id.mediaStatics) }
        waitFor { panel()?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, panel()!!.visibility)
        // The expected numbers come from the adapter item shown in the first row, converted with
        // toVideoStats().
        val stats = (list.adapter as MeetingAdapter).currentList[list.getChildAdapterPosition(list.getChildAt(0))].toVideoStats()
        val shown = (0 until panel()!!.childCount).map { (panel()!!.getChildAt(it) as TextView).text.toString() }
        // For example, stats of 1200, 15 and 640 by 360 must show "1200 Kbps", "15 fps" and
        // "640*360" among the panel's text views.
        assertTrue(shown.containsAll(listOf("${stats.bitrate} Kbps", "${stats.frameRate} fps", "${stats.width}*${stats.height}")))
    }

    @Test
    fun tapOnTheMainScreenTurnsFullScreenAndBackTurnsItBack() {
        val binding = openMeeting().binding!!
        LaunchedApp.tap(binding.scalableView)
        animate()
        // The bars slide out of the screen, and back in.
        assertTrue(binding.bottomBar.translationY > 0 && binding.topBar.translationY < 0)
        activity.onBackPressed()
        animate()
        // Zero delta: both bars must be exactly back in place.
        assertEquals(0f, binding.bottomBar.translationY, 0f)
        assertEquals(0f, binding.topBar.translationY, 0f)
        // Neither full screen nor back left the room.
        assertTrue(controller.isInRoom())
    }

    @Test
    fun backEntersPictureInPictureWhereTheDeviceOffersItElseAsksToLeave() {
        openMeeting()
        // Without picture in picture on the device, back asks to leave; the user stays.
        activity.onBackPressed()
        idle()
        // The cast throws if the latest dialog is not an AppCompat AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        LaunchedApp.tap(dialog.getButton(AlertDialog.BUTTON_NEGATIVE))

        // Once the device reports picture-in-picture support, the same back press enters picture
        // in picture instead of asking.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        activity.onBackPressed()
        idle()
        assertTrue(activity.isInPictureInPictureMode)
        assertTrue(controller.isInRoom())
    }

    @Test
    fun qualityReportEntryAsksForTheMeetingsQuality() {
        val meeting = openMeeting({ it.mBinding.qualityReport })
        // The entry must be visible before it is tapped.
        LaunchedApp.tap(menuItem(meeting, R.id.llQualityReport).also { assertEquals(View.VISIBLE, it.visibility) })
        // The quality report's dialog (its sending is the leave's case below); the user stays in the room.
        val report = ShadowDialog.getLatestDialog()
        assertTrue(report.isShowing)
        // The dialog is recognized by its title text.
        assertEquals(app.getString(R.string.avc_quality_report_title), report.requireViewById<TextView>(R.id.title).text)
        assertTrue(controller.isInRoom())
    }

    @Test
    fun leavingAReportableMeetingAsksForItsQualityAndSendsIt() {
        val meeting = openMeeting({ it.mBinding.qualityReport })
        val bob = ValoranEngine().apply {
            configUser(20004, "bob-uid", "bob-token")
            joinRoom("CONTROLS", "", UserJoinInfo().apply { name = "Bob"; videoDefault = true })
        }
        try {
            // A minute with Bob's video, then the user leaves.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
            // The bar's panel is tapped to leave, and the confirmation dialog is accepted.
            LaunchedApp.tap(LaunchedApp.bar(meeting).panel)
            LaunchedApp.confirmDialog()
            // The report comes first on the enter screen; the call's rating waits until it is closed.
            waitFor { LaunchedApp.nav(activity).currentDestination?.id == R.id.enter }
            LaunchedApp.settle()
            // single() fails unless exactly one shown dialog contains a video rating bar.
            val report = ShadowDialog.getShownDialogs().single { it.findViewById<View>(R.id.videoRating) != null }
            assertEquals(R.id.enter, LaunchedApp.nav(activity).currentDestination?.id)
            report.requireViewById<RatingBar>(R.id.audioRating).let { LaunchedApp.scrollTo(it); LaunchedApp.rate(it, 4) }
            // Tapping this chip later shows up as "[2]" in the body's audio_label.
            report.requireViewById<View>(R.id.chip1_2).let { LaunchedApp.scrollTo(it); LaunchedApp.tap(it) }
            // "Add a comment": the typed words show whole, across the comment's box.
            report.requireViewById<View>(R.id.cbAudio).let { LaunchedApp.scrollTo(it); LaunchedApp.tap(it) }
            val comment = report.requireViewById<TextView>(R.id.etAudioComment).apply { text = "Kai's voice clips" }
            LaunchedApp.scrollTo(comment)
            // The comment field must be as wide as its input box.
            assertEquals(report.requireViewById<View>(R.id.inputAudioComment).width, comment.width)
            report.requireViewById<RatingBar>(R.id.videoRating).let { LaunchedApp.scrollTo(it); LaunchedApp.rate(it, 2) }
            report.requireViewById<View>(R.id.btnSubmit).let { LaunchedApp.scrollTo(it); LaunchedApp.tap(it) }

            // The stub server's "quality" records are filtered by channel name, since other tests
            // may send reports too.
            waitFor { LaunchedApp.server.records("quality").any { it.body.get("channel_name").asString == "CONTROLS" } }
            val body = LaunchedApp.server.records("quality").single { it.body.get("channel_name").asString == "CONTROLS" }.body
            // Audio 4 and video 2, as rated above.
            assertEquals(listOf(4, 2), listOf("audio_rating", "video_rating").map { body.get(it).asInt })
            // toString() prints the JSON array as sent.
            assertEquals("[2]", body.get("audio_label").toString())
            assertEquals("Kai's voice clips", body.get("audio_remark").asString)
            assertFalse(report.isShowing)
            // Only after the report closes does navigation reach the call rating.
            waitFor { LaunchedApp.nav(activity).currentDestination?.id == R.id.callRating }
            assertEquals(R.id.callRating, LaunchedApp.nav(activity).currentDestination?.id)
        } finally {
            bob.leaveRoom()
        }
    }

    @Test
    fun videoRatingEntryAsksForARemoteVideoThenRecordsItsRating() {
        val meeting = openMeeting({ it.mBinding.videoRate })
        val entry = menuItem(meeting, R.id.llVideoRating)
        assertEquals(View.VISIBLE, entry.visibility)
        LaunchedApp.tap(entry)
        // With no remote video to rate the user is told so: the notice shows as a toast.
        val told = LaunchedApp.app.getString(R.string.avc_video_rating_no_remote_user)
        // The toast is awaited rather than read at once, because it may be posted after the tap
        // returns.
        waitFor { ShadowToast.getTextOfLatestToast() == told }
        assertEquals(told, ShadowToast.getTextOfLatestToast())

        val bob = ValoranEngine().apply {
            configUser(20002, "bob-uid", "bob-token")
            joinRoom("CONTROLS", "", UserJoinInfo().apply { name = "Bob"; videoDefault = true })
        }
        try {
            // Drains the looper so Bob's join is seen before the entry is tapped again.
            idle()
            LaunchedApp.tap(menuItem(meeting, R.id.llVideoRating))
            // Holds the list of remote users offered for rating; it stays null until the rating
            // starts.
            val started = meeting.mainViewModel!!.videoRatingStartLiveData
            waitFor { started.value != null }
            // The remote videos to choose from (the main-screen user is listed again, as the repository adds it).
            assertEquals(setOf("Bob"), started.value!!.map { it.name }.toSet())
            // The user chooses Bob's video, ends the rating from the menu and rates what was seen.
            val chooser = ShadowDialog.getLatestDialog() as AlertDialog
            // The first row of the chooser is tapped.
            LaunchedApp.tap(chooser.listView.getChildAt(0))
            // The menu counts the rating's seconds.
            waitFor { (meeting.baseViewModel as MeetingViewModel).isVideoRating() }
            val running = menuItem(meeting, R.id.llVideoRating)
            val label = running.findViewById<TextView>(R.id.tvVideoRating)!!.text.toString()
            // The label is the escaped rating text followed by seconds in parentheses, e.g. the
            // text then "(12)"; the label itself is the failure message.
            assertTrue(label, label.matches(Regex("${Regex.escape(app.getString(R.string.avc_test_video_rate))}\\(\\d+\\)")))
            LaunchedApp.tap(running)
            // Waits until a different dialog than the chooser is the latest one.
            waitFor { ShadowDialog.getLatestDialog() !== chooser }
            val rating = ShadowDialog.getLatestDialog()
            LaunchedApp.tap(rating.requireViewById<View>(R.id.choose0))
            assertFalse(rating.isShowing)
            // The score file is matched by Bob's configured id 20002 as a name prefix and the
            // ".log" suffix in the video dump directory.
            val scores = File(LogToFile.getRtcVideoDumpPath()).listFiles { f -> f.name.startsWith("20002-") && f.name.endsWith(".log") }!!
            // Exactly one such file must exist, and its content is the GOOD score level's value.
            assertEquals("${ScoreLevel.GOOD.value}", scores.single().readText())
        } finally {
            bob.leaveRoom()
        }
    }

    companion object {
        /**
         * Prepares the stub server once for the whole class through the shared helper.
         */
        @BeforeClass @JvmStatic fun useServer() = LaunchedApp.useServer()
    }
}

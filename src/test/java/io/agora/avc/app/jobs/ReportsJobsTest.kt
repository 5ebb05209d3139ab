/*
 * The tests drive the bug report's audio dump, its attachment and upload, the audio rating, the
 * developer switches and the test-server switch. recordAMinute and the typed-comment test swap
 * Rx's computation scheduler for a TestScheduler, so the per-second counter and the one-minute
 * limit move only when the test advances the clock. Every swap is undone in finally. Uploads are
 * checked on both sides: in the shared server's records and in the problem table of the app's
 * avc_db. exitStatusOf catches System.exit through a SecurityManager, so the app's restart can be
 * observed without ending the JVM.
 */
package io.agora.avc.app.jobs

import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.TextView
import com.agora.valoran.ValoranEngine
import com.agora.valoran.bean.UserJoinInfo
import com.agora.valoran.Constants.ParameterType
import io.agora.avc.R
import io.agora.avc.app.bugReport.BugReportFragment
import io.agora.avc.app.rating.audio.AudioRatingFragment
import io.agora.avc.app.developer.DeveloperFragment
import io.agora.avc.app.jobs.LaunchedApp.app
import io.agora.avc.app.jobs.LaunchedApp.enterMeeting
import io.agora.avc.app.jobs.LaunchedApp.developerModeInMine
import io.agora.avc.app.jobs.LaunchedApp.idle
import io.agora.avc.app.jobs.LaunchedApp.launch
import io.agora.avc.app.jobs.LaunchedApp.nav
import io.agora.avc.app.jobs.LaunchedApp.server
import io.agora.avc.app.jobs.LaunchedApp.scrollTo
import io.agora.avc.app.jobs.LaunchedApp.shown
import io.agora.avc.app.jobs.LaunchedApp.tap
import io.agora.avc.app.jobs.LaunchedApp.waitFor
import io.agora.avc.app.master.AgoraActivity
import io.agora.avc.app.meeting.MeetingFragment
import io.agora.avc.app.setting.RoomSettingsFragment
import io.agora.avc.bo.FileUploadStatus
import io.agora.avc.net.config.ServerConfig
import io.agora.avc.prefs.SpLiteProxy
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.security.Permission
import java.util.concurrent.TimeUnit
import java.util.zip.ZipInputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The bug report's recording (audio dump) and its upload, and the developer options with the
 * test-server switch, run from the program's start through the screens.
 */
@RunWith(RobolectricTestRunner::class)
class ReportsJobsTest {

    /**
     * A getter reading the current application's controller; !! fails the test if none exists yet.
     */
    private val controller get() = app.appState.appController!!

    @After
    fun leave() {
        // It also leaves rooms the tests joined, since the engine's rooms outlive the application.
        LaunchedApp.leaveRoom()
    }

    private fun openBugReport(activity: AgoraActivity, meeting: MeetingFragment): BugReportFragment {
        tap(meeting.binding!!.bugReportContainer)
        return shown(activity) as BugReportFragment
    }

    /**
     * The report's record button: the sheet closes, the engine dumps (the meeting shows it,
     * counting its seconds) until the minute of the recording has passed.
     */
    private fun recordAMinute(activity: AgoraActivity, meeting: MeetingFragment) {
        val dumpBar = meeting.binding!!.dumpProgressBar
        val clock = TestScheduler()
        // The handler must be in place before the record tap: Schedulers.computation() consults it
        // when the timers are created, and earlier timers keep the real scheduler.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            tap(openBugReport(activity, meeting).mBinding.btnRecord)
            waitFor { dumpBar.visibility == View.VISIBLE }
            assertEquals(R.id.meeting, nav(activity).currentDestination?.id)
            assertEquals(View.VISIBLE, dumpBar.visibility)
            // The bar counts the recorded seconds: the first once the timer is on the clock, then eleven more.
            val count = (0 until dumpBar.childCount).map(dumpBar::getChildAt).filterIsInstance<TextView>().single()
            // Each poll moves the clock one second and runs the main looper until the counter
            // first shows, which the next line expects at one second.
            waitFor { clock.advanceTimeBy(1, TimeUnit.SECONDS); idle(); count.visibility == View.VISIBLE }
            assertEquals("1S", count.text.toString())
            // One second already passed plus eleven gives twelve, so the text reads 12S.
            clock.advanceTimeBy(11, TimeUnit.SECONDS)
            idle()
            assertEquals("12S", count.text.toString())
            // The minute passes once the recording's timer is on the clock (it starts on an io thread).
            waitFor {
                // The clock moves a whole minute per poll. The recording's timer may start on an
                // io thread only after an earlier advance, so polling repeats until the bar hides;
                // waitFor idles between polls.
                clock.advanceTimeBy(60, TimeUnit.SECONDS)
                dumpBar.visibility == View.GONE
            }
            assertEquals(View.GONE, dumpBar.visibility)
            // The recording's scores open the audio rating over the meeting; the user closes it.
            waitFor { nav(activity).currentDestination?.id == R.id.audioRating }
            // Back goes to the top window and closes the rating, leaving the meeting shown.
            LaunchedApp.back()
        } finally {
            // Null restores the default computation scheduler for later tests.
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }

    @Test
    fun audioDumpRunsInTheEngineForItsMinuteAndIsAttachedToTheReport() {
        val activity = launch()
        val meeting = enterMeeting(activity, "REPORTS_DUMP", "Recorder")
        recordAMinute(activity, meeting)

        val sheet = openBugReport(activity, meeting)
        // The recording becomes the sheet's single attachment once it ends, so the test waits for
        // it.
        waitFor { sheet.mBinding.recyclerView.adapter?.itemCount == 1 }
        assertEquals(1, sheet.mBinding.recyclerView.adapter!!.itemCount)
        // The same dump status that the typed-comment test waits for.
        assertEquals(3, sheet.mViewModel.issueData().value!!.dumpStatus)
    }

    /** The sheet opened again while its recording runs: what the user types there outlasts the recording's end. */
    @Test
    fun commentTypedWhileTheRecordingRunsStaysWhenItEnds() {
        val activity = launch()
        val meeting = enterMeeting(activity, "REPORTS_TYPED", "Typist")
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            tap(openBugReport(activity, meeting).mBinding.btnRecord)
            waitFor { meeting.binding!!.dumpProgressBar.visibility == View.VISIBLE }
            val sheet = openBugReport(activity, meeting)
            sheet.mBinding.etComment.setText("Echo since noon")
            // The sheet is already open while the recording ends. Idling afterwards lets any
            // refresh from the status change apply before the text is read.
            waitFor { clock.advanceTimeBy(60, TimeUnit.SECONDS); sheet.mViewModel.issueData().value?.dumpStatus == 3 }
            idle()
            assertEquals("Echo since noon", sheet.mBinding.etComment.text.toString())
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }

    /** (issue_id, status) of the stored problem with this description. */
    private fun storedProblem(description: String): Pair<String?, Int>? {
        // Each call opens the database read-only afresh, so it sees the app's latest commits; the
        // description is bound with ?, not spliced into the SQL.
        SQLiteDatabase.openDatabase(app.getDatabasePath("avc_db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT issue_id, status FROM problem WHERE description = ?", arrayOf(description)).use { c ->
                return if (c.moveToFirst()) c.getString(0) to c.getInt(1) else null
            }
        }
    }

    @Test
    fun submittedReportIsZippedWithItsRecordingUploadedAndMarkedWithTheIssueId() {
        val activity = launch()
        val meeting = enterMeeting(activity, "REPORTS_UPLOAD", "Reporter")
        recordAMinute(activity, meeting)
        val sheet = openBugReport(activity, meeting)
        // Creating the report needs the attachment's id, so the test waits until the single
        // attachment has one.
        waitFor { sheet.mViewModel.issueData().value?.attachmentList?.singleOrNull()?.id != null }
        val description = "Bob sounds robotic"
        sheet.mBinding.etComment.setText(description)
        // The sheet opens half way; the user pulls it up to reach its Create button.
        LaunchedApp.drag(sheet.mBinding.ivLine, -sheet.mBinding.root.height.toFloat())
        tap(sheet.mBinding.btnCreate)

        // The stored status reaches UPLOADED only after the server accepted the upload.
        waitFor { storedProblem(description)?.second == FileUploadStatus.UPLOADED }
        // The shared server keeps uploads from earlier tests, so this one is picked by its
        // description.
        val upload = server.uploads("generalIssue").single { it.fields["description"] == description }
        val zip = ZipInputStream(upload.files.single().bytes.inputStream())
        // Only entry names are read; nextEntry returning null ends the sequence.
        val entries = generateSequence { zip.nextEntry?.name }.toList()
        // The entry list is the failure message, so a mismatch shows what the zip held.
        assertTrue(entries.toString(), entries.any { it.contains("/audio_dump ") })
        assertTrue(entries.toString(), entries.any { it.contains("/Log/") })
        // The problem's issue_id must equal the id the server gave the upload.
        assertEquals(upload.id to FileUploadStatus.UPLOADED, storedProblem(description))
        assertEquals(app.appState.localUser!!.uid, upload.fields["uid"])
        // The user is told the report went up, and closes the notice.
        val status = ShadowDialog.getLatestDialog()
        waitFor { status.requireViewById<TextView>(R.id.status).text == app.getString(R.string.avc_dump_uploaded) }
        assertEquals(app.getString(R.string.avc_dump_uploaded), status.requireViewById<TextView>(R.id.status).text)
        tap(status.requireViewById<View>(R.id.button))
        assertFalse(status.isShowing)
    }

    @Test
    fun audioIssueRecordingStoppedFromTheMeetingIsRatedWithTheRoomsScores() {
        val activity = launch()
        val meeting = enterMeeting(activity, "REPORTS_RATE", "Listener")
        // Bob joins the same room, so the rating has a user to list.
        val bob = ValoranEngine().apply {
            configUser(20003, "bob-uid", "bob-token")
            joinRoom("REPORTS_RATE", "", UserJoinInfo().apply { name = "Bob" })
        }
        try {
            val dumpBar = meeting.binding!!.dumpProgressBar
            tap(openBugReport(activity, meeting).mBinding.btnRecord)
            waitFor { dumpBar.visibility == View.VISIBLE }
            // The user ends the recording before its minute, with a tap on its progress.
            tap(dumpBar)
            waitFor { nav(activity).currentDestination?.id == R.id.audioRating }
            assertEquals(View.GONE, dumpBar.visibility)
            val rating = shown(activity) as AudioRatingFragment
            val users = rating.mBinding.lvUserList
            // Only Bob is expected in the list.
            waitFor { users.childCount == 1 }
            assertEquals("5.0", rating.mBinding.tvScore.text.toString())
            tap(users.getChildAt(0))
            // Low accuracy is the one chip picked; the sent feedback is expected as [0].
            rating.mBinding.cgAccuracy.findViewById<View>(R.id.chipAccuracyLow)!!.let { scrollTo(it); tap(it) }
            scrollTo(rating.mBinding.btnSubmit)
            tap(rating.mBinding.btnSubmit)

            waitFor { server.records("audioScore").isNotEmpty() }
            val body = server.records("audioScore").single().body
            assertEquals("REPORTS_RATE", body.get("cname").asString)
            // Both uid1 and s_uid are Bob's id from configUser above; mos1 is expected as 500.
            assertEquals(listOf(20003, 500, 20003), listOf("uid1", "mos1", "s_uid").map { body.get(it).asInt })
            assertEquals("[0]", body.get("feedback").asString)
        } finally {
            // Bob leaves even when the test fails, since the engine's rooms outlive the
            // application.
            bob.leaveRoom()
        }
    }

    /** Mine, with developer mode turned on by the multi-click on the version. */

    @Test
    fun developerSwitchesFromRoomSettingsReachTheStoredSettingsAndTheEngine() {
        val activity = launch()
        // Developer mode is turned on in Mine, then back leads to the enter screen, so the room
        // can be joined with the mode on.
        tap(developerModeInMine(activity).mBinding.actionBar.backIconView)
        val meeting = enterMeeting(activity, "REPORTS_DEVELOPER", "Developer")
        tap(meeting.binding!!.settingContainer)
        val settings = shown(activity) as RoomSettingsFragment
        scrollTo(settings.mBinding.developerMenu)
        tap(settings.mBinding.developerMenu)
        val developer = shown(activity) as DeveloperFragment
        developer.mBinding.apply {
            // Each switch is scrolled into view and tapped once, flipping it; the values below
            // assume each started in the opposite state.
            listOf(connRtm, notUseMeta, notUseDataChannel, lastMileTest, showMediaDetail, videoRate,
                qualityReport, mediaBackground, networkEvaluation, wifiAP).forEach { scrollTo(it); tap(it) }
        }

        val config = SpLiteProxy.getDevConfig()!!
        val stored = developer.mViewModel.optionsLiveData.value!!
        // The four use options must now be off, and the six shown options plus the stored Wi‑Fi AP
        // flag on.
        assertEquals(listOf(false, false, false, false), stored.run { listOf(isUseRtm, isUseMeta, isUseDataChannel, isUseLastMile) })
        assertEquals(listOf(true, true, true, true, true, true), stored.run {
            listOf(isShowVideoData, isVideoRate, isQualityReport, isChangeVideoBG, isNetworkEvaluation, config.wifiAp)
        })
        val engine = LaunchedApp.engine()
        val valoran = ParameterType.PARAMETER_VALORAN.value
        // The engine returns its parameters as strings, read from the Valoran group and one from
        // the RTC group.
        assertEquals(listOf("false", "false", "false", "true", "true", "true"), listOf(
            engine.getParameter(valoran, "keep_biz_connection"), engine.getParameter(valoran, "keep_rtc_metadata"),
            engine.getParameter(valoran, "keep_rtc_data_channel"), engine.getParameter(valoran, "show_media_statics"),
            engine.getParameter(valoran, "log_network_evaluation_detail"),
            engine.getParameter(ParameterType.PARAMETER_RTC.value, "rtc.sdk_ap_qos")))
        // The business link the engine dropped: the room is no longer joined through it.
        waitFor { !controller.isInRoom() }
        // Checked again after the wait, since waitFor itself never fails.
        assertFalse(controller.isInRoom())
    }

    /** Runs the block with System.exit refused; the status it was asked to exit with, or null. */
    private fun exitStatusOf(block: () -> Unit): Int? {
        var status: Int? = null
        val previous = System.getSecurityManager()
        // Every other permission check passes, so only exit is refused; checkExit records the code
        // before throwing.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission?) {}
            override fun checkPermission(perm: Permission?, context: Any?) {}
            override fun checkExit(code: Int) {
                status = code
                throw SecurityException("exit($code)")
            }
        })
        // The exception thrown by checkExit leaves the block and is swallowed; the previous
        // manager returns in finally whatever happens.
        try {
            block()
        } catch (e: SecurityException) {
        } finally {
            System.setSecurityManager(previous)
        }
        return status
    }

    /** The server the app starts with when no stand-in is set (only read, never called). */
    private fun serverWithoutStandIn(): String {
        // Without the property, baseUrl reports the server chosen from stored settings; finally
        // sets the property again so the app keeps using the shared server.
        System.clearProperty(ServerConfig.SERVER_URL_PROPERTY)
        try {
            return ServerConfig.baseUrl()
        } finally {
            LaunchedApp.useServer()
        }
    }

    @Test
    fun testServerSwitchStoresTheOtherServerAndRestartsTheApp() {
        val activity = launch()
        val menu = developerModeInMine(activity).mBinding.developerMenu
        scrollTo(menu)
        tap(menu)
        val developer = shown(activity) as DeveloperFragment
        // Both the flag and the server URL are read before the switch, to compare after it.
        val wasTest = SpLiteProxy.isTestServer()
        val before = serverWithoutStandIn()
        // A token exists before the switch, so the empty token afterwards shows that the switch
        // cleared it.
        assertTrue(SpLiteProxy.getToken().isNotEmpty())

        // The switch is a multi-click on the title; the app then restarts its process.
        val exit = exitStatusOf { repeat(6) { tap(developer.mBinding.actionBar.titleView) } }

        // The process must have asked to exit with status 0.
        assertEquals(0, exit)
        assertEquals(!wasTest, SpLiteProxy.isTestServer())
        assertNotEquals(before, serverWithoutStandIn())
        assertEquals("", SpLiteProxy.getToken())
        // Robolectric records the started activity; the app's own activity again stands for the
        // restart.
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(AgoraActivity::class.java.name, restart.component?.className)
    }

    companion object {
        @BeforeClass @JvmStatic fun useServer() = LaunchedApp.useServer()
    }
}

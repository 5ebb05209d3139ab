package io.agora.avc.app.jobs

import android.database.sqlite.SQLiteDatabase
import android.widget.TextView
import com.google.android.material.chip.Chip
import io.agora.avc.R
import io.agora.avc.app.bugReport.BugReportFragment
import io.agora.avc.app.jobs.LaunchedApp.app
import io.agora.avc.app.jobs.LaunchedApp.enterMeeting
import io.agora.avc.app.jobs.LaunchedApp.launch
import io.agora.avc.app.jobs.LaunchedApp.nav
import io.agora.avc.app.jobs.LaunchedApp.scrollTo
import io.agora.avc.app.jobs.LaunchedApp.shown
import io.agora.avc.app.jobs.LaunchedApp.tap
import io.agora.avc.app.jobs.LaunchedApp.waitFor
import io.agora.avc.app.master.AgoraActivity
import io.agora.avc.app.meeting.MeetingFragment
import io.agora.avc.app.rating.call.CallRatingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The bug report sheet opened from the meeting (labels and a description are stored as a problem),
 * and the call rating that leaving the meeting opens with the call's score.
 */
@RunWith(RobolectricTestRunner::class)
class ReportAndRatingTest {

    private fun openBugReport(): BugReportFragment {
        val activity = launch()
        // enterMeeting returns the meeting screen, and its bug report entry opens the sheet over
        // it.
        tap(enterMeeting(activity, "BUG_REPORT_ROOM", "Reporter").binding!!.bugReportContainer)
        assertEquals(R.id.bugReport, nav(activity).currentDestination?.id)
        // The sheet opens half way; the user pulls it up to reach its Create button.
        return (shown(activity) as BugReportFragment).also { LaunchedApp.drag(it.mBinding.ivLine, -it.mBinding.root.height.toFloat()) }
    }

    /** (description, tags) of each stored problem. */
    private fun storedProblems(): List<Pair<String?, String?>> {
        // The database file is made only when something is first stored.
        val file = app.getDatabasePath("avc_db")
        // An empty list stands for "nothing stored", so a refused report can be checked before the
        // file exists.
        if (!file.exists()) return emptyList()
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT description, tags FROM problem", null).use { c ->
                return generateSequence { if (c.moveToNext()) c.getString(0) to c.getString(1) else null }.toList()
            }
        }
    }

    @Test
    fun labelAndDescriptionAreStoredAndTheSentReportDoesNotComeBack() {
        val sheet = openBugReport()
        val activity = sheet.requireActivity() as AgoraActivity
        val videoLabel = sheet.mBinding.videoChips.getChildAt(0) as Chip
        scrollTo(videoLabel)
        tap(videoLabel)
        sheet.mBinding.etComment.setText("The picture freezes")
        tap(sheet.mBinding.btnCreate)

        // single() fails on zero rows and on two, so one tap on Create must store exactly one
        // problem.
        val (description, tags) = storedProblems().single()
        assertEquals("The picture freezes", description)
        // The tags column holds the chosen chips' tags as a bracketed list: with one label chosen,
        // "[<its tag>]".
        assertEquals("[${videoLabel.tag}]", tags)
        // The user closes the upload's notice; opened again, the sheet holds a new report, not the one sent.
        val status = ShadowDialog.getLatestDialog()
        // The upload runs off the main thread; the notice's text changes only once it is done.
        waitFor { status.requireViewById<TextView>(R.id.status).text == app.getString(R.string.avc_dump_uploaded) }
        // The notice is as wide as a dialog, not as its button: its message has the most of it.
        assertTrue(status.requireViewById<TextView>(R.id.status).width > status.window!!.decorView.width / 2)
        tap(status.requireViewById(R.id.button))
        tap((shown(activity) as MeetingFragment).binding!!.bugReportContainer)
        // An empty comment box shows the sheet started a fresh report instead of keeping the sent
        // one.
        assertEquals("", (shown(activity) as BugReportFragment).mBinding.etComment.text.toString())
    }

    @Test
    fun blankDescriptionWithoutLabelsIsRefused() {
        val sheet = openBugReport()
        sheet.mBinding.etComment.setText("   ")
        // Whitespace alone does not count as a description, so with no label chosen there is
        // nothing to send.
        assertFalse(sheet.mBinding.btnCreate.isEnabled)
        // The tap is still made: even a tap on the disabled button must store nothing.
        tap(sheet.mBinding.btnCreate)
        assertEquals(emptyList<Pair<String?, String?>>(), storedProblems())
    }

    @Test
    fun callRatingSendsItsScoreToTheServer() {
        val activity = launch()
        // Leaving the room: the engine reports the call's quality, which opens the call rating.
        tap(LaunchedApp.bar(enterMeeting(activity, "RATED_ROOM", "Rater")).hangup)
        LaunchedApp.confirmDialog()
        // The rating opens only after the confirmed hang-up has gone through, so the destination
        // is awaited.
        waitFor { nav(activity).currentDestination?.id == R.id.callRating }
        assertEquals(R.id.callRating, nav(activity).currentDestination?.id)
        val rating = shown(activity) as CallRatingFragment
        LaunchedApp.rate(rating.mBinding.ratingBar, 4)
        rating.mBinding.etComment.setText("Clear sound")
        tap(rating.mBinding.btnSubmit)

        waitFor { LaunchedApp.server.records("callScore").isNotEmpty() }
        val body = LaunchedApp.server.records("callScore").single().body
        assertEquals("RATED_ROOM", body.get("rid").asString)
        // Four stars go out as the user's rating 4.
        assertEquals(4, body.getAsJsonObject("user").get("rating").asInt)
    }

    companion object {
        /**
         * Each test sends to LaunchedApp's server, so it is set up once for the whole class.
         */
        @BeforeClass @JvmStatic fun useServer() = LaunchedApp.useServer()
    }
}

package io.agora.avc.app.meeting

import android.content.res.Configuration
import android.graphics.Rect
import android.view.View
import com.agora.valoran.ValoranEngine
import com.agora.valoran.bean.UserJoinInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.agora.avc.app.bugReport.BugReportFragment
import io.agora.avc.app.jobs.LaunchedApp
import io.agora.avc.app.jobs.LaunchedApp.settle
import io.agora.avc.app.jobs.LaunchedApp.shown
import io.agora.avc.app.jobs.LaunchedApp.tap
import io.agora.avc.app.jobs.LaunchedApp.waitFor
import io.agora.avc.app.master.AgoraActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The meeting in landscape, joined so and turned so while in it, at 470x320 dp with a long room
 * name; text is measured as on a device (native graphics), which sizes the rows that the strip
 * fits between.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MeetingLandscapeTest {

    private val bob = ValoranEngine()

    private fun join(activity: AgoraActivity): MeetingFragment {
        // The name's wide letters press the title toward the icons.
        val meeting = LaunchedApp.enterMeeting(activity, "WWWWWWWWW_MMMMMMMM", "Alice")
        bob.configUser(20002, "bob-uid", "bob-token")
        bob.joinRoom("WWWWWWWWW_MMMMMMMM", "", UserJoinInfo().apply { name = "Bob" })
        // Both tiles, Alice's and Bob's, must be in the strip before the layout is measured.
        waitFor { meeting.binding!!.smallStreamList.childCount == 2 }
        return meeting
    }

    private fun turnToLandscape() {
        // The qualifiers change the resources first. configurationChange then hands the new
        // configuration to the running activity without recreating it, as the test below checks.
        RuntimeEnvironment.setQualifiers("w470dp-h320dp-land")
        LaunchedApp.launched.configurationChange(Configuration(RuntimeEnvironment.getApplication().resources.configuration))
    }

    private fun View.onScreen() = Rect().also { getGlobalVisibleRect(it) }

    /**
     * The title ends before the icons; the tile strip, collapsed to its handle and pulled out,
     * lies between the title and the bar, and its tiles stand upright.
     */
    private fun assertLaidOutForLandscape(meeting: MeetingFragment) {
        val binding = meeting.binding!!
        settle()
        // The pure-audio screen stays pulled up out of sight.
        assertTrue(binding.audioContainer.bottom <= 0)
        // As the turn leaves the sheet, then pushed in and pulled out.
        val sheet = BottomSheetBehavior.from(binding.bottomSheet)
        // First comes the state the turn left, then collapsed, then expanded.
        for (state in listOf(sheet.state, BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_EXPANDED)) {
            sheet.state = state
            // Several settles are made, since the sheet's move and the relayout it starts may take
            // more than one pass.
            repeat(3) { settle() }
            assertTrue(binding.topBar.onScreen().right <= binding.signalContainer.onScreen().left)
            val strip = binding.cdlSmallStream.onScreen()
            assertTrue("$strip", strip.top >= binding.topBar.onScreen().bottom && strip.bottom <= binding.bottomBar.onScreen().top)
            // The strip must stay inside the left half of the screen.
            assertTrue("$strip", strip.left >= 0 && strip.right < binding.root.width / 2)
            val list = binding.smallStreamList
            for (i in 0 until list.childCount) {
                // A tile stands upright when its rotation and the strip's add up to a whole turn.
                // For example, 90 plus 270 gives 360, and 360 % 360 gives 0.
                assertEquals(0f, (binding.cdlSmallStream.rotation + list.getChildAt(i).rotation) % 360f, 0f)
            }
            // Pulled out, the first tile shows whole, turned upright, inside the strip.
            if (state == BottomSheetBehavior.STATE_EXPANDED) {
                val tile = list.getChildAt(0)
                val shown = tile.onScreen()
                // The visible rectangle equals the tile's own size only when no part of the tile
                // is clipped.
                assertTrue("$shown $strip", strip.contains(shown) && shown.width() == tile.width && shown.height() == tile.height)
            }
        }
    }

    @Test
    @Config(qualifiers = "w470dp-h320dp-land")
    fun joinedInLandscapeTheTilesStandUprightBelowTheTitleAndTheRecordingRingClearsTheStatus() {
        val activity = LaunchedApp.launch()
        val meeting = join(activity)
        assertLaidOutForLandscape(meeting)

        val binding = meeting.binding!!
        tap(binding.bugReportContainer)
        tap((shown(activity) as BugReportFragment).mBinding.btnRecord)
        waitFor { binding.dumpProgressBar.visibility == View.VISIBLE }
        settle()
        // The status must end left of the progress ring that the recording shows.
        assertTrue(binding.statusPop.onScreen().right < binding.dumpProgressBar.onScreen().left)
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp-port")
    fun turnedToLandscapeInTheMeetingTheTilesStandUprightBelowTheTitle() {
        val activity = LaunchedApp.launch()
        val meeting = join(activity)
        turnToLandscape()
        // The same activity instance confirms the turn was handled in place.
        assertTrue(activity === LaunchedApp.launched.get())
        assertLaidOutForLandscape(meeting)
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp-port")
    fun turnedToLandscapeWithTheTilesPulledUpTheTitleStaysClearOfTheIcons() {
        val activity = LaunchedApp.launch()
        val meeting = join(activity)
        // The sheet is expanded before the turn, so the turn starts from the pulled-up state.
        BottomSheetBehavior.from(meeting.binding!!.bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        repeat(3) { settle() }
        turnToLandscape()
        assertLaidOutForLandscape(meeting)

        tap(meeting.binding!!.bugReportContainer)
        assertTrue(shown(activity) is BugReportFragment)
    }

    @After
    fun leave() {
        bob.leaveRoom()
        LaunchedApp.leaveRoom()
    }

    companion object {
        @BeforeClass @JvmStatic fun useServer() = LaunchedApp.useServer()
    }
}

/*
 * Both tests reach developer options as a user does: launch, open Mine, tap the version six times,
 * then scroll to the developer menu and tap it. One test flips the Wi‑Fi AP switch and checks that
 * the stored dev config follows. The other writes a log line and waits for the log screen's
 * adapter to contain it.
 */
package io.agora.avc.app.jobs

import io.agora.avc.R
import io.agora.avc.app.developer.DeveloperFragment
import io.agora.avc.app.log.LogAdapter
import io.agora.avc.app.master.AgoraActivity
import io.agora.avc.app.log.LogFragment
import io.agora.avc.app.jobs.LaunchedApp.developerModeInMine
import io.agora.avc.app.jobs.LaunchedApp.idle
import io.agora.avc.app.jobs.LaunchedApp.launch
import io.agora.avc.app.jobs.LaunchedApp.nav
import io.agora.avc.app.jobs.LaunchedApp.scrollTo
import io.agora.avc.app.jobs.LaunchedApp.shown
import io.agora.avc.app.jobs.LaunchedApp.tap
import io.agora.avc.app.jobs.LaunchedApp.waitFor
import io.agora.avc.prefs.SpLiteProxy
import io.agora.logger.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Developer options, reached by the multi-click on the version in Mine, and the log screen behind them. */
@RunWith(RobolectricTestRunner::class)
class DeveloperAndLogTest {

    /**
     * The activity is returned as well, because the log test needs it to find the screen shown
     * after the next tap.
     */
    private fun openDeveloperFromMine(): Pair<AgoraActivity, DeveloperFragment> {
        val activity = launch()
        val menu = developerModeInMine(activity).mBinding.developerMenu
        scrollTo(menu)
        tap(menu)
        // Asserting the destination here makes a failed multi-click show up as a navigation
        // mismatch instead of a cast error.
        assertEquals(R.id.developer, nav(activity).currentDestination?.id)
        return activity to shown(activity) as DeveloperFragment
    }

    @Test
    fun versionMultiClickOpensDeveloperOptionsWhoseSwitchIsStored() {
        val (_, developer) = openDeveloperFromMine()
        // Stored settings outlive a test, so the expected value is the opposite of what is stored
        // now; a missing config counts as off.
        val before = SpLiteProxy.getDevConfig()?.wifiAp ?: false
        val wifiAp = developer.mBinding.wifiAP
        scrollTo(wifiAp)
        tap(wifiAp)
        assertEquals(!before, SpLiteProxy.getDevConfig()?.wifiAp)
    }

    @Test
    fun logScreenShowsTheLogLines() {
        // The line is written before launch, so it already exists when the log screen loads.
        Logger.w("[Test]", "a line for the log screen")
        val (activity, developer) = openDeveloperFromMine()
        tap(developer.mBinding.showLog)
        val adapter = (shown(activity) as LogFragment).mBinding.recyclerView.adapter as LogAdapter
        // The list reaches the adapter after the screen opens, so the test waits before asserting.
        waitFor { adapter.currentList.isNotEmpty() }
        // Only the end is compared, since the shown line may carry more text before the tag.
        assertTrue(adapter.currentList.any { it.string.endsWith("[Test] a line for the log screen") })
    }

    companion object {
        @BeforeClass @JvmStatic fun useServer() = LaunchedApp.useServer()
    }
}

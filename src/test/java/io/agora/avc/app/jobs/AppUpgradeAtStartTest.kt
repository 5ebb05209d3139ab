/*
 * Each test publishes a release on this class's own server, launches the app, waits for the latest
 * dialog to show and reads how the upgrade can be dismissed. An optional upgrade keeps btnCancel
 * visible and the dialog cancelable; a forced one hides the button and refuses cancel. The server
 * is started and its URL set as a system property before any test runs. It is cleared and stopped
 * after all of them.
 */
package io.agora.avc.app.jobs

import android.view.View
import io.agora.avc.R
import io.agora.avc.stub.server.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The version check at start: a newer release on the server brings up the upgrade dialog. */
@RunWith(RobolectricTestRunner::class)
class AppUpgradeAtStartTest {

    private fun launchAndWaitForDialog(): android.app.Dialog {
        LaunchedApp.launch()
        // The app checks the version on its own after start, so the dialog appears only once
        // background work has reached the main thread.
        LaunchedApp.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun newerReleaseIsOffered() {
        // The server keeps its state across this class's tests, and the other test sets a minimum;
        // clearing it keeps this test independent of their order.
        server.setMinimumVersion(null)
        server.publishRelease("1.2.0", ByteArray(8), "新版本", "New version")

        val dialog = launchAndWaitForDialog()
        assertTrue(dialog.isShowing)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.btnCancel)!!.visibility)
        assertTrue(shadowOf(dialog).isCancelable)
    }

    @Test
    fun runningVersionBelowMinimumIsForced() {
        server.publishRelease("1.2.0", ByteArray(8), "新版本", "New version")
        // With a minimum set, the test expects the running version to be below 1.1.0, which turns
        // the offer into a forced upgrade.
        server.setMinimumVersion("1.1.0")

        val dialog = launchAndWaitForDialog()
        assertTrue(dialog.isShowing)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.btnCancel)!!.visibility)
        assertFalse(shadowOf(dialog).isCancelable)
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0)
            // The app reads this property when it starts, so it must be set before any test
            // launches it.
            System.setProperty("avc.server.url", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // The property is cleared before the server stops, so later classes do not point at a
            // closed server.
            System.clearProperty("avc.server.url")
            server.stop()
        }
    }
}

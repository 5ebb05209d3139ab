/*
 * Drives AgoraActivity under Robolectric from the welcome screen through the enter screen to Mine,
 * with the app's server URL property pointing at a StubServer started for each test instance.
 * Because the application is created lazily, the property set in the field initializer is already
 * in place when the application starts. Each test opens Mine through openMine, acts on it, then
 * uses the polling waitFor until the server's recorded users or uploads change.
 */
package io.agora.avc.app.mine

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import io.agora.avc.MyApplication
import io.agora.avc.app.jobs.LaunchedApp
import io.agora.avc.R
import io.agora.avc.app.enter.EnterFragment
import io.agora.avc.app.master.AgoraActivity
import io.agora.avc.app.welcome.WelcomeFragment
import io.agora.avc.net.config.ServerConfig
import io.agora.avc.stub.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.zip.ZipInputStream

/** The Mine screen, reached from the start as a user does, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = MyApplication::class)
class MineScreenTest {

    /**
     * Port 0 lets the system pick a free port, and JUnit builds a new instance for each test, so
     * every test gets its own server and its own URL.
     */
    private val server = StubServer.start(0).also {
        System.setProperty(ServerConfig.SERVER_URL_PROPERTY, it.baseUrl())
    }

    @After
    fun tearDown() {
        // Stopping the server and clearing the property leaves the next test instance to set its
        // own URL.
        server.stop()
        System.clearProperty(ServerConfig.SERVER_URL_PROPERTY)
    }

    private fun openMine(): MineFragment {
        val activity = Robolectric.buildActivity(AgoraActivity::class.java).setup().get()
        // Waits until the server has recorded a user; the tests below read that user back as the
        // only one through users().single().
        waitFor { server.users().isNotEmpty() }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment) as NavHostFragment
        fun shown() = host.childFragmentManager.primaryNavigationFragment
        (shown() as? WelcomeFragment)?.mBinding?.startButton?.let { LaunchedApp.tap(it) }
        LaunchedApp.tap((shown() as EnterFragment).mBinding.settingsButton)
        // The first visit asks for the privacy terms: accepted.
        LaunchedApp.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        return shown() as MineFragment
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls for up to 5000 ms, running the main looper and sleeping 20 ms between checks so
     * background requests can answer. On timeout it returns quietly, and the assertion that
     * follows reports the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
    }

    /** The layout has no name field, so the rename is asked of the screen's view model; the server refuses an empty name. */
    @Test
    fun renameReachesTheServerAndAnEmptyNameIsRefused() {
        val viewModel = openMine().mViewModel
        val statuses = mutableListOf<Int>()
        // observeForever needs no lifecycle owner and keeps every status value in order of
        // arrival.
        viewModel.statusEvent.observeForever { statuses.add(it) }
        viewModel.updateNickName(server.users().single().name, "Alice")
        waitFor { statuses.lastOrNull() == 1 }
        assertEquals("Alice", server.users().single().name)

        viewModel.updateNickName("Alice", "")
        // More than two values means the second rename has reported; a trailing 0 is passed over
        // until another value arrives.
        waitFor { statuses.size > 2 && statuses.last() != 0 }
        assertEquals(3, statuses.last())
        assertEquals("Alice", server.users().single().name)
    }

    @Test
    fun uploadLogSendsTheZippedLogFolder() {
        val mine = openMine()
        LaunchedApp.tap(mine.mBinding.uploadLog)
        assertEquals(mine.getString(R.string.avc_uploading), ShadowToast.getTextOfLatestToast())
        waitFor { server.uploads("generalLog").isNotEmpty() }
        val log = server.uploads("generalLog").single().files.single()
        assertTrue(log.fileName.endsWith(".zip"))
        val zip = ZipInputStream(log.bytes.inputStream())
        // generateSequence stops at the first null nextEntry, so every entry of the archive is
        // checked for the log file.
        assertTrue(generateSequence { zip.nextEntry }.any { it.name.endsWith("app.log") })
        waitFor { mine.mBinding.btnUploadLog.state == 2 }
        assertEquals(2, mine.mBinding.btnUploadLog.state)
    }
}

/*
 * Checks the upgrade decision and its dialog. isForceUpdate compares the installed version with
 * the minimum, and getUpgradeUrl yields the download address. The result is stored on each
 * AppVersion, and AppUpgradeDialog is then shown for an offered and a forced case. An offered
 * upgrade can be cancelled. A forced one hides cancel and stays up with a progress bar once
 * confirm is tapped.
 */
package io.agora.avc.widget

// Waits here, outside the test sources, until AppVersion (net.response.ApiResponse),
// AppSettingsStore, ApkDownloader and AppUtils (MyApplication) build. It passed against minimal
// stand-ins of those; move it to src/test/java then.

import android.view.ContextThemeWrapper
import android.view.View
import io.agora.avc.R
import io.agora.avc.app.jobs.LaunchedApp
import io.agora.avc.bo.AppVersion
import io.agora.avc.bo.Latest
import io.agora.avc.bo.Minimum
import io.agora.avc.core.AppSettingsStore
import io.agora.avc.manager.upgrade.AppUpgradeManagerImpl
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppUpgradeDecisionTest {

    /**
     * Both gp_url fields are null and only latest carries a url, ending in the latest version, so
     * the address getUpgradeUrl returns can be traced to latest.url.
     */
    private fun version(latest: String, minimum: String) = AppVersion(
        releaseNote = "新版本", releaseNoteEN = "New version", notice = null, upgradeUrl = null,
        latest = Latest(gp_url = null, url = "https://files.example/avc-$latest.apk", v = latest),
        minimum = Minimum(gp_url = null, url = null, v = minimum)
    )

    @Test
    fun newerVersionIsOfferedAndVersionBelowMinimumIsForced() {
        val app = RuntimeEnvironment.getApplication()
        // Every AppSettingsStore call on this proxy returns null, so the manager runs with no
        // stored settings.
        val settings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppSettingsStore::class.java)) { _, _, _ -> null } as AppSettingsStore
        val manager = AppUpgradeManagerImpl(app, settings)
        // With 1.9.0 installed, minimum 1.2.0 is not forced, while minimum 1.9.1 is forced because
        // 9.0 is below 9.1. Latest 1.10.0 is newer than 1.9.0 only if parts compare as numbers.
        val newer = version(latest = "1.10.0", minimum = "1.2.0")
        val required = version(latest = "1.10.0", minimum = "1.9.1")

        newer.forceUpdate = manager.isForceUpdate(newer, "1.9.0")
        required.forceUpdate = manager.isForceUpdate(required, "1.9.0")
        assertFalse(newer.forceUpdate)
        assertTrue(required.forceUpdate)
        // "1.10" against minimum 1.9.1 is not forced: 10 beats 9 as a number, and the missing
        // third part does not make it lower.
        assertFalse(manager.isForceUpdate(required, "1.10"))
        assertEquals("https://files.example/avc-1.10.0.apk", manager.getUpgradeUrl(newer.latest!!))

        // The dialogs are built on a context themed with the app's style.
        val context = ContextThemeWrapper(app, R.style.avc_AppTheme)
        val offered = AppUpgradeDialog(context, newer, null).apply { show() }
        assertEquals(View.VISIBLE, offered.binding.btnCancel.visibility)
        // getLatestDialog is the dialog just shown, so this reads the offered dialog's
        // cancelability.
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).isCancelable)
        offered.dismiss()

        val forced = AppUpgradeDialog(context, required, null).apply { show() }
        assertEquals(View.GONE, forced.binding.btnCancel.visibility)
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable)
        // Upgrading in the app keeps a forced dialog up with the download progress.
        LaunchedApp.tap(forced.binding.btnConfirm)
        assertTrue(forced.isShowing)
        assertEquals(View.VISIBLE, forced.binding.progressBar.visibility)
    }
}

/*
 * The tests drive Mine and the sheets reached from it, each starting with launch(). They cover
 * OAuth sign-in via the WebView callback and sign-out on the server, the WeWork company choice,
 * and privacy terms asked once. They also cover the dark-theme switch, which recreates the
 * activity, the picture-in-picture switch, and the operation sheet opened from the attendee list.
 * All tests share LaunchedApp.server, so users, sessions and stored preferences carry over between
 * them. Global state that a test changes, such as night mode or a second engine, is restored in
 * finally.
 */
package io.agora.avc.app.jobs

import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.ColorUtils
import com.agora.valoran.ValoranEngine
import com.agora.valoran.bean.UserJoinInfo
import io.agora.avc.R
import io.agora.avc.app.attendees.AttendeesAdapter
import io.agora.avc.app.attendees.AttendeesFragment
import io.agora.avc.app.enter.EnterFragment
import io.agora.avc.app.jobs.LaunchedApp.bar
import io.agora.avc.app.jobs.LaunchedApp.confirmDialog
import io.agora.avc.app.jobs.LaunchedApp.idle
import io.agora.avc.app.jobs.LaunchedApp.openMine
import io.agora.avc.app.jobs.LaunchedApp.launch
import io.agora.avc.app.jobs.LaunchedApp.nav
import io.agora.avc.app.jobs.LaunchedApp.shown
import io.agora.avc.app.jobs.LaunchedApp.tap
import io.agora.avc.app.jobs.LaunchedApp.waitFor
import io.agora.avc.app.master.WeWorkSelectionFragment
import io.agora.avc.app.mine.LoginOperationFragment
import io.agora.avc.app.mine.MineFragment
import io.agora.avc.app.operation.OperationFragment
import io.agora.avc.app.web.OAuthUrls
import io.agora.avc.app.web.WebFragment
import io.agora.avc.app.web.WeworkWebFragment
import io.agora.avc.prefs.SpLiteProxy
import io.agora.avc.utils.ThemeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Mine (account, dark theme) and the sheets the app opens, run from the start as a user does. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {

    /**
     * A getter, so each read takes the current application, which Robolectric creates anew for
     * each test.
     */
    private val app get() = LaunchedApp.app

    @After
    fun leave() {
        // It runs after every test, also those that never joined; the engine's rooms outlive the
        // application.
        LaunchedApp.leaveRoom()
    }



    @Test
    fun signInThroughTheLoginSheetShowsTheNameAndSignOutEndsTheSession() {
        val activity = launch()
        tap(openMine(activity).mBinding.account.actionButton)
        tap((shown(activity) as LoginOperationFragment).mBinding.llLoginWithEmail)
        val web = shown(activity) as WebFragment
        // The web page must have been opened on the authorize URL.
        assertEquals(OAuthUrls.getOauthAuthorizeUrl(), web.arguments?.getString("key_url"))
        val code = LaunchedApp.server.issueAuthCode(2, "Li Lei", "lilei", "R&D")
        val webView = web.mBinding.webView
        // No page is loaded. Instead, the WebView client receives the redirect to the login URL
        // carrying the server's code, as it would after the user approves.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, OAuthUrls.getLoginUrl() + "?code=$code&state=2")
        waitFor { app.appState.localUser?.isThirdPartyLoggedIn == true }

        // The sign-in closes its page: back on Mine, which shows the name.
        waitFor { nav(activity).currentDestination?.id == R.id.mine }
        val account = (shown(activity) as MineFragment).mBinding.account
        // The button text is polled because it changes only after the signed-in state reaches
        // Mine.
        waitFor { account.actionButtonText == app.getString(R.string.avc_sign_out_butoon) }
        // The expected text is the name, then the account name in parentheses, as issued above.
        assertEquals("Li Lei(lilei)", account.findViewById<TextView>(R.id.itemSecondaryText)!!.text.toString())

        tap(account.actionButton)
        // Signing out asks for confirmation first.
        confirmDialog()
        waitFor { app.appState.localUser?.isThirdPartyLoggedIn == false }
        val user = LaunchedApp.server.users().single { it.uid == app.appState.localUser!!.uid }
        // The server's record for this uid must show the session ended, so the sign-out reached
        // the backend and not only local state.
        assertTrue(user.session!!.signedOut)
        waitFor { account.actionButtonText == app.getString(R.string.avc_go_login_button) }
        assertEquals(app.getString(R.string.avc_go_login_button), account.actionButtonText)
    }

    @Test
    fun aWeWorkCompanyChoiceOpensItsQrPage() {
        val activity = launch()
        tap(openMine(activity).mBinding.account.actionButton)
        tap((shown(activity) as LoginOperationFragment).mBinding.llLoginWithWeWork)
        tap((shown(activity) as WeWorkSelectionFragment).mBinding.choose1)
        // choose1 must navigate to the WeWork web page, with type_company 2 among its arguments.
        assertEquals(R.id.weworkWeb, nav(activity).currentDestination?.id)
        assertEquals(2, (shown(activity) as WeworkWebFragment).arguments?.getInt("type_company"))
    }

    /** The first visit asks for the privacy terms (openMine accepts them); once accepted, Mine no longer asks. */
    @Test
    fun acceptedPrivacyTermsAreNotAskedAgain() {
        val activity = launch()
        openMine(activity)
        // The latest dialog after the first visit is kept; a second visit that asked again would
        // make a newer one.
        val terms = ShadowDialog.getLatestDialog()
        // Back to the enter screen, where openMine starts from its settings button.
        activity.onBackPressed()
        idle()
        openMine(activity)
        assertSame(terms, ShadowDialog.getLatestDialog())
        assertFalse(terms.isShowing)
    }

    /**
     * The switch repaints at once: the window is made again in the night theme, still on Mine; back
     * on the enter screen, Join reads on its button.
     */
    @Test
    fun darkThemeSwitchTurnsNightModeOnAndRepaintsMine() {
        // Preferences outlive the test, so the stored mode is saved and restored in finally,
        // together with the default night mode, for later tests.
        val stored = SpLiteProxy.getDarkThemeMode()
        try {
            val activity = launch()
            tap(openMine(activity).mBinding.darkTheme)
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, SpLiteProxy.getDarkThemeMode())
            // Changing night mode recreates the activity; LaunchedApp.launched now holds the
            // controller of the new one.
            val shownNow = LaunchedApp.launched.get()
            assertNotSame(activity, shownNow)
            assertTrue(ThemeUtils.isNightMode((shown(shownNow) as MineFragment).requireContext()))
            shownNow.onBackPressed()
            idle()
            val join = (shown(shownNow) as EnterFragment).mBinding.joinButton
            // 4.5 is the WCAG AA contrast ratio for normal text; Join's text is checked against
            // its background tint in the button's current state.
            assertTrue(ColorUtils.calculateContrast(join.currentTextColor, join.backgroundTintList!!.getColorForState(join.drawableState, 0)) >= 4.5)
        } finally {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            SpLiteProxy.setDarkThemeMode(stored)
        }
    }

    @Test
    fun pictureInPictureSwitchIsStored() {
        // Mine is expected to show this row only when the device reports the feature.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        // The expected value is the flip of the stored one, since the store outlives tests.
        val before = SpLiteProxy.isSupportPip()
        val row = openMine(launch()).mBinding.pictureInPicture
        assertEquals(View.VISIBLE, row.visibility)
        tap(row)
        assertEquals(!before, SpLiteProxy.isSupportPip())
    }

    /** The operation sheet, opened from the attendee list on another user: a non-host asks him to open his mic. */
    @Test
    fun operationSheetAsksBobForHisMic() {
        val activity = launch()
        val meeting = LaunchedApp.enterMeeting(activity, "MINE_OPS", "Alice")
        // A second engine with its own id joins the same room, as Bob.
        val bob = ValoranEngine().apply {
            configUser(20002, "bob-uid", "bob-token")
            joinRoom("MINE_OPS", "", UserJoinInfo().apply { name = "Bob" })
        }
        try {
            // Idling lets Bob's join reach the app before the attendee list opens.
            idle()
            tap(bar(meeting).attendeeIcon)
            val attendees = shown(activity) as AttendeesFragment
            val list = attendees.mBinding.userList
            // Bob is looked up on each call, because the adapter's list is replaced as attendees
            // change.
            fun bobs() = (list.adapter as AttendeesAdapter).currentList.firstOrNull { it.name == "Bob" }
            fun openBob(): OperationFragment {
                waitFor { bobs() != null }
                val position = (list.adapter as AttendeesAdapter).currentList.indexOf(bobs())
                list.scrollToPosition(position)
                idle()
                // The row is scrolled and laid out first; findViewHolderForAdapterPosition returns
                // null for rows that are not laid out.
                tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
                return shown(activity) as OperationFragment
            }

            tap(openBob().mBinding.audioAction)
            // The request to Bob needs confirmation.
            confirmDialog()
            // The pending flag appears only after the request has gone through, so the test waits
            // for it.
            waitFor { bobs()?.isAudioPending == true }
            assertTrue(bobs()!!.isAudioPending)
        } finally {
            // Bob leaves even when the test fails, because the engine's rooms outlive the test's
            // application.
            bob.leaveRoom()
        }
    }

    companion object {
        @BeforeClass @JvmStatic fun useServer() = LaunchedApp.useServer()
    }
}

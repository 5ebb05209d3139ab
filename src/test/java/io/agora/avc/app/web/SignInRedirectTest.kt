package io.agora.avc.app.web

import android.net.Uri
import android.view.View
import android.webkit.WebView
import io.agora.avc.MyApplication
import io.agora.avc.app.jobs.LaunchedApp
import io.agora.avc.R
import io.agora.avc.app.jobs.LaunchedApp.idle
import io.agora.avc.app.jobs.LaunchedApp.launch
import io.agora.avc.app.jobs.LaunchedApp.nav
import io.agora.avc.app.jobs.LaunchedApp.openMine
import io.agora.avc.app.jobs.LaunchedApp.shown
import io.agora.avc.app.jobs.LaunchedApp.waitFor
import io.agora.avc.app.master.AgoraActivity
import io.agora.avc.app.master.WeWorkSelectionFragment
import io.agora.avc.app.mine.LoginOperationFragment
import io.agora.avc.app.mine.MineFragment
import io.agora.avc.bo.UserSource
import io.agora.avc.net.config.ServerConfig
import io.agora.avc.stub.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The sign-in pages' redirects, opened from Mine's sheet as a user does. The application is made
 * lazily, after the server setting below is in place.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = MyApplication::class)
class SignInRedirectTest {

    /**
     * The property is set while the test instance is built. The lazy application only reads it
     * later, when it is first made.
     */
    private val server = StubServer.start(0).also {
        System.setProperty(ServerConfig.SERVER_URL_PROPERTY, it.baseUrl())
    }

    private lateinit var activity: AgoraActivity

    @After
    fun tearDown() = server.stop()

    /** Mine's log-in button, then the sheet's [entry]: the page's WebView. */
    private fun openSignIn(entry: (LoginOperationFragment) -> View): WebView {
        activity = launch()
        LaunchedApp.tap(openMine(activity).mBinding.account.actionButton)
        LaunchedApp.tap(entry(shown(activity) as LoginOperationFragment))
        idle()
        return shown(activity)!!.requireView().findViewById<WebView>(R.id.webView)!!
    }

    /**
     * Each company's QR page, chosen in the WeWork sheet: WeWork sends the user back to the page's
     * redirect with a code and the page's appid, which signs in that company's account (APP1 an
     * Agora one, APP2 an Easemob one) and closes the page.
     */
    @Test
    fun theWeWorkRedirectSignsInEachCompanysAccountAndClosesThePage() {
        activity = launch()
        openMine(activity)
        // Company index 0 or 1 goes with the user source its sign-in is expected to produce.
        for ((company, source) in listOf(0 to UserSource.AGORAN.value, 1 to UserSource.EASEMOB.value)) {
            val account = (shown(activity) as MineFragment).mBinding.account
            if (company == 1) {
                // The first company's account signs out first.
                LaunchedApp.tap(account.actionButton)
                LaunchedApp.confirmDialog()
                // The sign-out is waited for, so the second sign-in starts from a signed-out
                // account.
                waitFor { LaunchedApp.app.appState.localUser?.isThirdPartyLoggedIn == false }
            }
            LaunchedApp.tap(account.actionButton)
            LaunchedApp.tap((shown(activity) as LoginOperationFragment).mBinding.llLoginWithWeWork)
            val sheet = (shown(activity) as WeWorkSelectionFragment).mBinding
            LaunchedApp.tap(if (company == 0) sheet.choose0 else sheet.choose1)
            val webView = shown(activity)!!.requireView().findViewById<WebView>(R.id.webView)!!
            val page = shadowOf(webView).lastLoadDataWithBaseURL.data
            // Reads a "key": "value" pair from the page's loaded data and URL-decodes the value.
            // It throws if the key is absent.
            fun field(key: String) = Uri.decode(Regex("\"$key\": \"([^\"]+)\"").find(page)!!.groupValues[1])
            val code = server.issueAuthCode(source, "Han Meimei", "hanmm", "Sales")
            // The page's redirect is driven through the WebViewClient, as if WeWork had redirected
            // to it, with an empty state.
            shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "${field("redirect_uri")}?code=$code&state=&appid=${field("appid")}")
            // Both the server session and the return to Mine are awaited, since they finish at
            // different times.
            waitFor { server.users().single().session?.source == source && nav(activity).currentDestination?.id == R.id.mine }
            assertEquals("Han Meimei", server.users().single().session?.name)
            assertEquals(source, server.users().single().session?.source)
            assertEquals(R.id.mine, nav(activity).currentDestination?.id)
        }
    }

    @Test
    fun cancelledRedirectLeavesTheUserSignedOut() {
        val webView = openSignIn { it.mBinding.llLoginWithEmail }
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, OAuthUrls.getLoginUrl() + "?error=access_denied&state=2")
        // A cancel has nothing to wait for. The sleep gives any request thread a chance to run
        // before the looper is drained.
        Thread.sleep(200)
        idle()
        // The server knows the single user but holds no session for it.
        assertNull(server.users().single().session)
    }
}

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
import io.agora.avc.app.mine.LoginOperationFragment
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

    @Test
    fun theWeWorkRedirectWithTheServersCodeSignsInAndClosesThePage() {
        val webView = openSignIn { it.mBinding.llLoginWithQr }
        // The redirect that the QR page's script gives WeWork, which sends the user back to it with a code.
        val page = shadowOf(webView).lastLoadDataWithBaseURL.data
        val redirect = Uri.decode(Regex("\"redirect_uri\": \"([^\"]+)\"").find(page)!!.groupValues[1])
        val code = server.issueAuthCode(1, "Han Meimei", "hanmm", "Sales")
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "$redirect?code=$code&state=")
        waitFor { server.users().single().session != null && nav(activity).currentDestination?.id == R.id.mine }
        assertEquals("Han Meimei", server.users().single().session?.name)
        assertEquals(R.id.mine, nav(activity).currentDestination?.id)
    }

    @Test
    fun cancelledRedirectLeavesTheUserSignedOut() {
        val webView = openSignIn { it.mBinding.llLoginWithEmail }
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, OAuthUrls.getLoginUrl() + "?error=access_denied&state=2")
        Thread.sleep(200)
        idle()
        assertNull(server.users().single().session)
    }
}

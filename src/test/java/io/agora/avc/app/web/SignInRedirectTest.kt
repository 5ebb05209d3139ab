package io.agora.avc.app.web

import android.os.Looper
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import io.agora.avc.MyApplication
import io.agora.avc.R
import io.agora.avc.app.master.AgoraActivity
import io.agora.avc.net.config.ServerConfig
import io.agora.avc.stub.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The OAuth redirect. The application is made lazily, after the server setting below is in place. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = MyApplication::class)
class SignInRedirectTest {

    private val server = StubServer.start(0).also {
        System.setProperty(ServerConfig.SERVER_URL_PROPERTY, it.baseUrl())
    }

    @After
    fun tearDown() = server.stop()

    /** Opens the OAuth page and lets its WebView follow a redirect to [url]. */
    private fun redirect(url: String) {
        val activity = Robolectric.buildActivity(AgoraActivity::class.java).setup().get()
        waitFor { server.users().isNotEmpty() }
        Navigation.findNavController(activity, R.id.nav_fragment)
            .navigate(R.id.action_global_web, bundleOf(UrlKeys.KEY_URL to OAuthUrls.getOauthAuthorizeUrl()))
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment) as NavHostFragment
        val web = host.childFragmentManager.primaryNavigationFragment as WebFragment
        val webView: WebView = web.mBinding.webView
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, url)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun redirectWithACodeSignsTheUserIn() {
        val code = server.issueAuthCode(2, "Li Lei", "lilei", "R&D")
        redirect(OAuthUrls.getLoginUrl() + "?code=$code&state=2")
        waitFor { server.users().single().session != null }
        assertEquals("Li Lei", server.users().single().session?.name)
    }

    @Test
    fun cancelledRedirectLeavesTheUserSignedOut() {
        redirect(OAuthUrls.getLoginUrl() + "?error=access_denied&state=2")
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(server.users().single().session)
    }
}

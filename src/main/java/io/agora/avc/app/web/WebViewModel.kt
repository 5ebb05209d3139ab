package io.agora.avc.app.web

import android.app.Application
import android.net.Uri
import io.agora.avc.signin.SignInController
import io.agora.avc.bo.UserSource
import io.agora.avc.net.config.ServerConfig
import io.agora.avc.prefs.SpLiteProxy
import io.agora.avc.utils.DeviceInfo
import io.agora.frame.base.BaseViewModel
import io.agora.logger.Logger
import javax.inject.Inject

class WebViewModel @Inject constructor(
    application: Application,
    private val signInManager: SignInController
) : BaseViewModel(application) {

    companion object {
        private const val TAG = "[VM][WebView]"

        private const val PARAM_CODE = "code"

        private const val PARAM_APP_ID = "appid"

        //Sub-path of the login redirect
        private const val PROD_LOGIN_PATH = "/login"
        private const val STAGING_LOGIN_PATH = "/avc_private_test/login"

        /**
         * The sign-in redirect that WeWork is given: the login page on the app's server, whose host
         * follows ServerConfig as the app's other calls do.
         */
        fun getLoginRedirect(): Uri = Uri.parse(ServerConfig.baseUrl()).buildUpon().path(
            if (SpLiteProxy.AppEnvironment.isTestServer()) STAGING_LOGIN_PATH else PROD_LOGIN_PATH
        ).build()
    }

    /**
     * The host and path are both taken from the one redirect, so it is matched against a
     * consistent pair.
     */
    private fun getLoginHost(): String? = getLoginRedirect().host

    private fun getLoginPath(): String? = getLoginRedirect().path

    // WeCom app id; the second company's WeWork page (WeworkWebFragment, APP2) redirects with its corp id
    private fun isWeComAppId(appId: String?) =
        appId == "YOUR_WECOM_APP_ID" || appId == "YOUR_WEWORK_APP2_CORP_ID"


    private fun signIn(authCode: String, source: Int, osName: String, deviceModel: String) {
        signInManager.queryAccountInfo(authCode, source, osName, deviceModel)
    }

    /**
     * A sign-in needs both conditions: the URL must start with the OAuth login URL and carry a
     * non-empty code. Otherwise this returns false and nothing is sent.
     */
    private fun handleOAuthLogin(uri: Uri?): Boolean {
        Logger.i(TAG, "handle oauth login")
        if (uri != null) {
            val code = uri.getQueryParameter(PARAM_CODE)
            val url = uri.toString()
            if (url.startsWith(OAuthUrls.getLoginUrl())) {
                if (code.isNullOrEmpty().not()) {
                    // The code is non-null here because isNullOrEmpty was checked just above.
                    signIn(code!!, UserSource.EMAIL.value, DeviceInfo.osName, DeviceInfo.deviceModel)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Only OAuth redirects are handled here. When that returns false, nothing else is tried.
     */
    fun handleLoginRedirect(uri: Uri?) {
        if (handleOAuthLogin(uri)) {
            return
        }
    }

    /**
     * Requires an exact host match, an exact path match and a non-empty "code" query parameter. A
     * trailing slash on the path fails the match.
     */
    fun handleWeWorkLogin(uri: Uri?): Boolean {
        Logger.i(TAG, "handle wework login")
        val code = uri?.getQueryParameter(PARAM_CODE)
        val appId = uri?.getQueryParameter(PARAM_APP_ID)
        if (uri != null &&
            uri.host == getLoginHost() &&
            uri.path == getLoginPath() &&
            code.isNullOrEmpty().not()
        ) {
            // An appid equal to the WeCom id maps to EASEMOB. Any other appid, including a missing
            // one, maps to AGORAN.
            val source = if (isWeComAppId(appId)) {
                UserSource.EASEMOB.value
            } else {
                UserSource.AGORAN.value
            }
            signIn(code!!, source, DeviceInfo.osName, DeviceInfo.deviceModel)
            return true
        }
        return false
    }

}

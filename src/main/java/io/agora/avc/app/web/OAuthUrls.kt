/*
 * Chooses between staging and production OAuth endpoints: each getter asks
 * SpLiteProxy.isTestServer() and returns either the authorize URL, whose redirect_uri points at
 * the matching login page, or that login page itself.
 */
package io.agora.avc.app.web

import io.agora.avc.prefs.SpLiteProxy

object OAuthUrls {

    // OAuth authorized url
    const val OAUTH_AUTHORIZE_STAGING = "https://sso.identity.example/oauth/authorize?response_type=code&client_id=YOUR_OAUTH_CLIENT_ID&redirect_uri=https://preview.conference.example/login&scope=read&state=2"
    const val LOGIN_URL_STAGING = "https://preview.conference.example/login"
    const val OAUTH_AUTHORIZE_PROD = "https://sso.identity.example/oauth/authorize?response_type=code&client_id=YOUR_OAUTH_CLIENT_ID&redirect_uri=https://conference.example/login&scope=read&state=2"
    const val LOGIN_URL_PROD = "https://conference.example/login"
    const val WECHAT_AUTH_URL = "https://sso.identity.example/auth/wechat"

    @JvmStatic
    fun getOauthAuthorizeUrl(): String {
        // The check runs on every call and nothing is cached, so a later change in what
        // isTestServer() returns takes effect on the next call.
        return if (SpLiteProxy.isTestServer()) {
            OAUTH_AUTHORIZE_STAGING
        } else {
            OAUTH_AUTHORIZE_PROD
        }
    }

    @JvmStatic
    fun getLoginUrl(): String {
        return if (SpLiteProxy.isTestServer()) {
            LOGIN_URL_STAGING
        } else {
            LOGIN_URL_PROD
        }
    }
}

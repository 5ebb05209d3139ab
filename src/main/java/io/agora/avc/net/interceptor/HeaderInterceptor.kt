/*
 * Rebuilds each outgoing request with a User-Agent made of the app version plus the system
 * http.agent value. When the context is MyApplication and its local user has a token, the request
 * also gets an access_token header; any other Context adds no token.
 */
package io.agora.avc.net.interceptor

import android.content.Context
import io.agora.avc.MyApplication
import io.agora.avc.utils.AppUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class HeaderInterceptor(val context: Context) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder: Request.Builder = request.newBuilder()
        val userAgent = System.getProperty("http.agent") ?: ""
        builder.header("User-Agent", "AppVersion/" + AppUtils.appVersion() + " " + userAgent)
        val localUser = (context as? MyApplication)?.appState?.localUser
        localUser?.token?.let {
            // addHeader appends rather than replaces, unlike the header call above, so an
            // access_token already on the request is kept beside this one.
            builder.addHeader("access_token", it!!)
        }
        return chain.proceed(builder.build())
    }

}

/*
 * Sends requests for the paths listed in uploadPaths to the host returned by
 * ServerConfig.uploadBaseUrl(); all other requests pass through unchanged.
 */
package io.agora.avc.net.interceptor

import io.agora.avc.net.config.ServerConfig
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class UploadRedirectInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var path = request.url().encodedPath()
        if (path.isNotEmpty()) {
            path = path.substring(1)
        }
        if (uploadPaths.contains(path)) {
            // The URL is rebuilt by plain concatenation, so /feedback/uploadFeedback becomes
            // uploadBaseUrl() + feedback/uploadFeedback. The base must end with a slash, and the
            // original query string is not carried over.
            val finalUrl = "${ServerConfig.uploadBaseUrl()}${path}"
            val newRequest = request
                .newBuilder()
                .url(finalUrl)
                .build()
            return chain.proceed(newRequest)
        }
        return chain.proceed(chain.request())
    }

    companion object {
        private val uploadPaths = arrayListOf(
                "feedback/uploadFeedback"
        )
    }

}

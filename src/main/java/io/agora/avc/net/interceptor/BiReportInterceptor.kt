/*
 * Times each call through the OkHttp chain and reports the request path, a success flag, a status
 * and the duration to a BiReporter. Successful responses are reported with status 0; any other
 * response is reported with its HTTP code.
 */
package io.agora.avc.net.interceptor

import io.agora.avc.report.BiReporter
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

internal class BiReportInterceptor(private val biManager: BiReporter) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val start = System.currentTimeMillis()
        var path = chain.request().url().encodedPath()
        if (path.isNotEmpty()) {
            path = path.substring(1)
        }
        // If proceed throws, the exception propagates before recordPath, so failed calls are never
        // reported.
        val response: Response = chain.proceed(chain.request())
        val duration = System.currentTimeMillis() - start
        var success = false
        var status = response.code()
        if (response.isSuccessful) {
            success = true
            status = 0
        }
        biManager.recordPath(path, success, status, duration)
        return response
    }

}

/*
 * Logs every HTTP exchange as a pair of entries: one with the method, URL, headers and body of the
 * request, and one with the outcome of the response. Both entries share a number drawn from a
 * counter that all instances use, so each request entry can be matched to its response entry.
 * Request bodies are left out for compressed content and for the paths in skipBodyPaths. Response
 * bodies are buffered and read from a copy, so the caller can still consume them. Bodies that are
 * compressed, use an unsupported charset or look binary are not logged.
 */
package io.agora.avc.net.interceptor

import io.agora.logger.Logger
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.internal.http.HttpHeaders
import okio.Buffer
import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import java.util.concurrent.atomic.AtomicInteger

class LoggingInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // The leading slash is stripped so the path matches the skipBodyPaths entries; for
        // example, /feedback/uploadFeedback becomes feedback/uploadFeedback.
        var path = request.url().encodedPath()
        if (path.isNotEmpty()) {
            path = path.substring(1)
        }
        val requestNumber = requestCounter.incrementAndGet()
        val requestTag = "[${requestNumber} request]"
        val requestInfo = StringBuffer()
        requestInfo.append(requestTag)
                .append("${request.method()}->${request.url()}")
                .append("\n")


        if (request.headers() != null) {
            // the access token is masked so it does not end up in the log
            val headers = request.headers()
            val loggedHeaders = if (headers["access_token"] != null) {
                headers.newBuilder().set("access_token", "***").build()
            } else headers
            requestInfo.append("Headers:" + loggedHeaders)
        }

        // The order of checks matters: a compressed request is never dumped, even on a path that
        // is not skipped. A skipped path or a null body falls through to the plain END marker.
        if (isEncoded(request.headers())) {
            requestInfo.append("END " + request.method() + " (encoded body omitted)")
        } else if(!skipBodyPaths.contains(path) && null != request.body()) {
            requestInfo.append("RequestBody:" + bodyToString(requestTag, request.body()))
        } else {
            requestInfo.append("END " + request.method())
        }
        Logger.i(LOG_TAG, requestInfo.toString())


        val responseTag = "[${requestNumber} response]"
        var response: Response
        try {
            // The exception is logged with this request's number and then rethrown, so callers
            // still see the failure.
            response = chain.proceed(chain.request())
        } catch (e: Exception) {
            Logger.e(LOG_TAG, "$responseTag HTTP FAILED:", e)
            throw e
        }
        val responseBody = response.body()
        val contentLength = responseBody?.contentLength()
        // Responses with no body, such as HEAD or 204, end here without touching the source.
        if (!HttpHeaders.hasBody(response)) {
            Logger.i(LOG_TAG, "$responseTag END HTTP")
        } else if (isEncoded(response.headers())) {
            Logger.i(LOG_TAG, "$responseTag END HTTP (encoded body omitted)")
        } else {
            val source = responseBody?.source()
            // Requesting Long.MAX_VALUE makes the source load the entire body into its buffer, so
            // large responses are held fully in memory.
            source?.request(Long.MAX_VALUE)

            val buffer = source?.buffer()
            var charset = UTF8_CHARSET
            val contentType = responseBody?.contentType()
            if (contentType != null) {
                try {
                    // Falls back to UTF-8 when the content type names no charset.
                    charset = contentType.charset(UTF8_CHARSET)
                } catch (e: UnsupportedCharsetException) {
                    Logger.e(LOG_TAG, "$responseTag Couldn't decode the response body")
                    return response
                }
            }

            if (buffer != null && !isPlainText(buffer)) {
                Logger.e(LOG_TAG, "$responseTag byte body omitted")
                return response
            }

            // A contentLength of -1 (unknown length, as with chunked bodies) still takes this
            // branch; only an explicit 0 logs the byte count instead.
            if (contentLength != 0L) {
                // read from a clone so the body stays readable for the caller
                val result = buffer?.clone()?.readString(charset)
                Logger.i(
                    LOG_TAG,
                    "$responseTag END HTTP $result"
                )
            } else {
                Logger.i(
                    LOG_TAG,
                    "$responseTag END HTTP (${buffer?.size()}-byte body)"
                )
            }
        }
        return response
    }


    /**
     * A heuristic that decodes at most 16 UTF-8 code points from the first 64 bytes. It returns
     * false on the first control character that is not whitespace; for example, a NUL byte fails,
     * while text containing \n passes. A null buffer also returns false.
     */
    private fun isPlainText(buffer: Buffer?): Boolean {
        try {
            buffer?.let {
                val prefix = Buffer()
                val byteCount = if (it.size() < 64) it.size() else 64
                it.copyTo(prefix, 0, byteCount)
                for (i in 0..15) {
                    if (prefix.exhausted()) {
                        break
                    }
                    val codePoint: Int = prefix.readUtf8CodePoint()
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                return true
            }
        } catch (e: EOFException) {
            return false // Truncated UTF-8 sequence.
        }
        return false
    }

    /**
     * Any Content-Encoding other than identity (compared without case) counts as encoded; for
     * example, gzip returns true, IDENTITY returns false and a missing header returns false.
     */
    private fun isEncoded(headers: Headers): Boolean {
        val contentEncoding = headers["Content-Encoding"]
        return contentEncoding != null && !contentEncoding.equals(
            "identity",
            true
        )
    }

    /**
     * Serializes the body into a scratch buffer and decodes it as UTF-8 whatever its content type
     * says. It returns null for a null body or when writeTo throws IOException.
     */
    private fun bodyToString(requestTag: String, body: RequestBody?): String? {
        val requestInfo = StringBuffer()
        try {
            val buffer = Buffer()
            if (body != null) {
                body.writeTo(buffer)
            } else return null
            requestInfo.append(buffer.readUtf8())
        } catch (e: IOException) {
            Logger.e(LOG_TAG, "$requestTag Failed to convert request body to string")
            return null
        }
        return requestInfo.toString()
    }

    companion object {
        private const val LOG_TAG = "[Comm][Http]"
        /**
         * Static and atomic, so numbering stays unique across every instance and thread of this
         * interceptor.
         */
        private val requestCounter = AtomicInteger(0)
        private val UTF8_CHARSET = Charset.forName("UTF-8")
        /**
         * Paths are compared without a leading slash, matching the stripped path in intercept.
         */
        private val skipBodyPaths = arrayListOf(
                "feedback/uploadFeedback",
                "usrservice/v1/account/portrait",
                "usrservice/v1/account/generalLog",
                "usrservice/v1/account/generalIssue"
        )
    }
}

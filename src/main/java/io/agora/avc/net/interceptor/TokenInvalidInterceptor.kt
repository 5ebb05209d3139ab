/*
 * Inspects each response body after the call completes and, if it parses as an ApiResponse whose
 * code is 400 or 2048, makes the app controller leave the room. The body is buffered whole and
 * read from a copy, so the original response is returned unchanged and stays readable downstream.
 * Processing stops early with the response unchanged when there is no body source, when the
 * charset is unsupported or when the start of the body does not look like text. Only a
 * MyApplication context can trigger leaveRoom, and only when its appController is non-null.
 */
package io.agora.avc.net.interceptor

import android.content.Context
import io.agora.avc.MyApplication
import io.agora.avc.net.response.ApiResponse
import io.agora.avc.utils.JsonUtils
import io.agora.logger.Logger
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.io.EOFException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.nio.charset.UnsupportedCharsetException

class TokenInvalidInterceptor(val context: Context): Interceptor {

    /**
     * Decodes up to 16 UTF-8 code points from the first 64 bytes. It rejects the body on any
     * control character that is not whitespace, on a truncated UTF-8 sequence or on a null buffer.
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

    override fun intercept(chain: Interceptor.Chain): Response {

        var response: Response
        try {
            response = chain.proceed(chain.request())
        } catch (e: Exception) {
            throw e
        }
        // intercept data source
        val responseBody = response.body()
        // A null body gives 0 here, but that case has already ended at the null buffer check
        // below.
        val contentLength = responseBody?.contentLength() ?: 0
        val source = responseBody?.source()
        // Loads the whole body into the source buffer so it can be copied without consuming the
        // stream.
        source?.request(Long.MAX_VALUE)

        val buffer = source?.buffer() ?: return response
        var charset: Charset = StandardCharsets.UTF_8
        val contentType = responseBody?.contentType()
        if (contentType != null) {
            try {
                // An unsupported charset returns the response untouched instead of failing the
                // call.
                charset = contentType.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
            } catch (e: UnsupportedCharsetException) {
                return response
            }
        }


        //data is not plain text, just return
        if (!isPlainText(buffer)) {
            return response
        }

        // An unknown length (-1) is still parsed; only an explicit 0 skips the token check.
        if (contentLength != 0L) {
            // read from a clone so the body stays readable for the caller
            val data = buffer.clone().readString(charset)

            // handle token bad case
            var apiResponse: ApiResponse? = null
            // Bodies that are not valid ApiResponse JSON are only printed and leave apiResponse
            // null, so they never trigger leaveRoom.
            try {
                apiResponse =
                    JsonUtils.fromJson(data, ApiResponse::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val activity = context
            // The codes are read from the JSON code field, not the HTTP status; an HTTP 200
            // carrying code 400 still triggers leaveRoom.
            if (apiResponse != null
                && (apiResponse.code == 400 || apiResponse.code == 2048)
                && activity is MyApplication
            ) {
                activity.appState.appController?.let {
                    Logger.e(TAG, "bad token detected")
                    it.leaveRoom()
                }
            }
        }

        return response
    }


    companion object {
        private const val TAG = "TokenBad"
    }

}

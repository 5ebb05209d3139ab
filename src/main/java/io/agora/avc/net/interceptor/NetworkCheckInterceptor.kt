/*
 * Fails a request early with NetworkException when NetworkUtils reports no connection, so no
 * network call is attempted.
 */
package io.agora.avc.net.interceptor

import io.agora.avc.net.error.NetworkException
import io.agora.avc.utils.NetworkUtils
import okhttp3.Interceptor
import okhttp3.Response

class NetworkCheckInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Requests whose Cache-Control is public skip the connectivity check.
        if (chain.request().cacheControl().isPublic) {
            return chain.proceed(chain.request())
        }
        //if network unavailable throw exception
        if (!NetworkUtils.isNetworkConnected()) {
            throw NetworkException("network error,request url:${chain.request().url()}")
        }
        return chain.proceed(chain.request())
    }

}

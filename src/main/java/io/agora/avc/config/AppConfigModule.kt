/*
 * Supplies the framework's ConfigModule builder with the network setup: the base URL from
 * ServerConfig, Retrofit with an RxJava2 call adapter and the app's converter factories, and an
 * OkHttp client with 15-second timeouts and a set of interceptors. OkHttp runs application
 * interceptors in the order they are added, so NetworkCheckInterceptor comes before
 * TokenInvalidInterceptor, HeaderInterceptor and UploadRedirectInterceptor. LoggingInterceptor is
 * registered as a network interceptor, so it sees each request only after the whole application
 * chain has run. BiReportInterceptor is added last, and only for a MyApplication context.
 */
package io.agora.avc.config

import android.content.Context
import com.google.gson.GsonBuilder
import io.agora.avc.MyApplication
import io.agora.avc.net.config.ServerConfig
import io.agora.avc.net.converter.ConverterFactories
import io.agora.avc.net.interceptor.BiReportInterceptor
import io.agora.avc.net.interceptor.HeaderInterceptor
import io.agora.avc.net.interceptor.LoggingInterceptor
import io.agora.avc.net.interceptor.NetworkCheckInterceptor
import io.agora.avc.net.interceptor.TokenInvalidInterceptor
import io.agora.avc.net.interceptor.UploadRedirectInterceptor
import io.agora.avc.report.BiRecorder
import io.agora.frame.config.FrameConfigModule
import io.agora.frame.di.module.ConfigModule
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class AppConfigModule : FrameConfigModule() {

    /**
     * Value in seconds; the connect, write and read timeouts all use it.
     */
    private val timeout = 15L

    override
    fun applyOptions(context: Context, builder: ConfigModule.Builder) {
        builder.baseUrl(ServerConfig.baseUrl())
                .retrofitOptions { retrofitBuilder: Retrofit.Builder ->
                    retrofitBuilder
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //使用 RxJava2 时加入
                            .addConverterFactory(ConverterFactories.create())
                }
                .okHttpClientOptions { builder: OkHttpClient.Builder ->
                    builder.retryOnConnectionFailure(true)
                            .connectTimeout(timeout, TimeUnit.SECONDS)
                            .writeTimeout(timeout, TimeUnit.SECONDS)
                            .readTimeout(timeout, TimeUnit.SECONDS)

                    // OkHttp calls network interceptors once per network attempt, so retries and
                    // redirects are each logged.
                    builder.addNetworkInterceptor(LoggingInterceptor())

                    // OkHttp calls application interceptors once per call, even when the
                    // connection is retried.
                    builder.addInterceptor(NetworkCheckInterceptor())
                            .addInterceptor(TokenInvalidInterceptor(context))
                            .addInterceptor(HeaderInterceptor(context))
                            .addInterceptor(UploadRedirectInterceptor())

                    // Only a MyApplication context gets the BiReportInterceptor; any other context
                    // builds the client without BI reporting.
                    if (context is MyApplication) {
                        builder.addInterceptor(BiReportInterceptor(BiRecorder(context)))
                    }
                }.gsonOptions { _: GsonBuilder ->

                }
    }
}

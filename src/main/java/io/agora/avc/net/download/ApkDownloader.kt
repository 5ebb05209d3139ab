/*
 * Downloads one file over HTTP into the app's download directory and reports the outcome through
 * optional listeners. The companion's DSL fills a DownloaderBuilder, whose build passes its fields
 * to the private constructor. start then builds an OkHttp client whose progress interceptor
 * forwards each byte count to the progress listener and, as a percentage, to
 * DownloadNotificationService. The response body is written to disk inside the Rx chain.
 * Completion or failure is observed on the main thread, stops the notification service and calls
 * the success or error listener. The disposable kept from the subscription is what isIdle checks.
 */
package io.agora.avc.net.download

import android.content.Context

import io.agora.avc.net.api.ApiService
import io.agora.avc.net.converter.ConverterFactories
import io.agora.avc.utils.DirectoryUtils
import io.agora.avc.utils.FileUtils
import io.agora.avc.utils.FileUtils2 as PathUtils
import io.agora.frame.http.interceptor.ProgressInterceptor
import io.agora.frame.http.progress.ProgressListener
import io.agora.logger.Logger
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class ApkDownloader(
    private val ctx: Context,
    private val connectTimeout: Long,
    private val writeTimeout: Long,
    private val readTimeout: Long,
    private val url: String,
    private val fileName: String,
    private val progressListener: ProgressListener?,
    private val successListener: SuccessListener?,
    private var errorListener: ErrorListener? = null
) {
    companion object DownloaderDsl {
        const val TAG = "Downloader"
        const val DIR_NAME = "download"
        const val BASE_URL = "https://files.example/"

        /**
         * Runs the block against a fresh builder and builds from it. ctx, url and fileName are
         * lateinit, so the block must assign all three or build throws when it reads them.
         */
        fun configure(block: DownloaderBuilder.() -> Unit): ApkDownloader {
            val builder = DownloaderBuilder()
            builder.block()
            return builder.build()
        }
    }

    /**
     * Set in onSubscribe of the latest start call. It is null until start is first called, and
     * each later start replaces it.
     */
    private var disposable: Disposable? = null

    interface SuccessListener {
        fun onSuccess(path: String)
    }

    interface ErrorListener {
        fun onError(throwable: Throwable)
    }

    class DownloaderBuilder {
        lateinit var ctx: Context
        /**
         * These timeouts are vals, so every downloader built through the DSL uses 15 seconds for
         * connect, write and read.
         */
        val connectTimeout = 15L
        val writeTimeout = 15L
        val readTimeout = 15L
        lateinit var url: String
        lateinit var fileName: String
        var progressListener: ProgressListener? = null
        var successListener: SuccessListener? = null
        var errorListener: ErrorListener? = null
        fun build(): ApkDownloader {
            return ApkDownloader(
                this
            )
        }
    }

    private constructor(builder: DownloaderBuilder) : this(
        builder.ctx,
        builder.connectTimeout,
        builder.writeTimeout,
        builder.readTimeout,
        builder.url,
        builder.fileName,
        builder.progressListener,
        builder.successListener,
        builder.errorListener
    )

    fun start(delay: Long = 0L) {
        Logger.i(TAG, "start downloading apk:$url")
        // The interceptor callback runs as the body is read. At 512 of 2048 bytes it sends 512f /
        // 2048 * 100 = 25 to the notification service, which republishes its foreground
        // notification with that value.
        val okHttpClient: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(connectTimeout, TimeUnit.SECONDS)
            .writeTimeout(writeTimeout, TimeUnit.SECONDS)
            .readTimeout(readTimeout, TimeUnit.SECONDS)
            .addInterceptor(
                ProgressInterceptor(
                    { currentBytes: Long, contentLength: Long, done: Boolean ->
                        progressListener?.onProgress(currentBytes, contentLength, done)
                        // Progress is reported to the notification as a percentage
                        DownloadNotificationService.startForegroundService(
                            ctx,
                            (currentBytes.toFloat() / contentLength * 100).toInt()
                        )
                    }
                )
            ).build()
        val retrofit = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ConverterFactories.TRANSACTION.create())
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .build()
        // Waits delay milliseconds before issuing the request. The ApiService proxy is created
        // inside flatMap, so nothing is requested until the delay ends.
        Observable.just(1).delay(delay, TimeUnit.MILLISECONDS)
            .flatMap { retrofit.create(ApiService::class.java).downloadFile(url) }
            .doOnNext { body ->
                val dir = PathUtils.getFileDir(DIR_NAME)
                val file = File(dir.absolutePath + File.separator + fileName)
                DirectoryUtils.ensureDir(dir)
                // The write happens in doOnNext, before onNext reaches the observer, so onComplete
                // runs only after the file is fully written. An exception thrown here is routed to
                // onError instead.
                FileUtils.writeFromStream(file, body.byteStream(), false, null)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    // Kept so isIdle can tell whether this chain is still active.
                    disposable = d
                }

                override fun onNext(t: ResponseBody) {
                }

                override fun onError(e: Throwable) {
                    Logger.e(TAG, "failed to download apk:$url", e)
                    DownloadNotificationService.stopForegroundService(ctx)
                    errorListener?.onError(e)
                }

                override fun onComplete() {
                    Logger.i(TAG, "successfully to download apk:$url")
                    DownloadNotificationService.stopForegroundService(ctx)
                    // The path is rebuilt the same way as in doOnNext, so both places must keep
                    // combining DIR_NAME and fileName identically.
                    successListener?.onSuccess(getFilePath())
                }
            })
    }

    // Idle when no download was started or the last one has been disposed
    fun isIdle(): Boolean {
        return disposable?.isDisposed ?: true
    }

    private fun getFilePath(): String {
        val dir = PathUtils.getFileDir(DIR_NAME)
        val file = File(dir.absolutePath + File.separator + fileName)
        return file.absolutePath
    }
}

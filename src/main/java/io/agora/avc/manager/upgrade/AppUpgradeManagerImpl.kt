/*
 * Decides forced upgrades, deduplicates notices and refuses a new APK download while the last one
 * is busy. isForcingUpgrade combines two checks. The first is forcedDownload, which download()
 * sets from its force flag and a failed download clears. The second compares the cached server
 * minimum against the running version name through compareVersions. The last shown notice is kept
 * in SpLiteProxy.
 */
package io.agora.avc.manager.upgrade

import android.app.Application
import io.agora.avc.bo.AppVersion
import io.agora.avc.bo.Latest
import io.agora.avc.core.AppSettingsStore
import io.agora.avc.net.download.ApkDownloader
import io.agora.avc.prefs.SpLiteProxy
import io.agora.avc.utils.AppUtils
import io.agora.frame.http.progress.ProgressListener
import io.agora.logger.Logger
import javax.inject.Inject

class AppUpgradeManagerImpl @Inject constructor(
    private val application: Application,
    private val appConfigRepository: AppSettingsStore
) : AppUpgradeManager {

    private var downloader: ApkDownloader? = null

    /**
     * Set while a forced upgrade downloads, or is downloaded and waits to be installed.
     */
    @Volatile
    private var forcedDownload = false

    override fun isForcingUpgrade(): Boolean {
        return forcedDownload ||
            isForceUpdate(appConfigRepository.getCachedVersion(), AppUtils.getAppVersionName())
    }

    override fun isForceUpdate(version: AppVersion?, currentVersionName: String): Boolean {
        val minimum = version?.minimum?.v
        // No version, no minimum or an empty minimum means no forced upgrade.
        if (minimum.isNullOrEmpty()) {
            return false
        }
        // Example: running "3.1.0" against minimum "3.2" compares 3 with 3, then 1 with 2. The
        // result is negative, so the upgrade is forced.
        return compareVersions(currentVersionName, minimum) < 0
    }

    /**
     * The APK itself when the server offers it, so it can be downloaded in the app; otherwise the
     * store page.
     */
    override fun getUpgradeUrl(latest: Latest): String? {
        return if (!latest.url.isNullOrEmpty()) latest.url else latest.gp_url
    }

    override fun shouldShowNotice(notice: String): Boolean {
        // Only the last shown notice is remembered, so the sequence A, B, A shows all three, while
        // A, A shows only once.
        if (notice.isEmpty() || notice == SpLiteProxy.getNotice()) {
            return false
        }
        SpLiteProxy.setNotice(notice)
        return true
    }

    override fun download(
        url: String,
        version: String,
        force: Boolean,
        delayMs: Long,
        progress: ProgressListener,
        onSuccess: ApkDownloader.SuccessListener,
        onError: ApkDownloader.ErrorListener
    ) {
        // A running download wins: the new request returns without calling any of its listeners.
        if (downloader?.isIdle() == false) {
            Logger.w(TAG, "apk is downloading, ignore:$url")
            return
        }
        Logger.i(TAG, "download apk, version:$version, force:$force")
        // Set before the download starts, so isForcingUpgrade already answers true during the
        // delayMs wait.
        forcedDownload = force
        val apkUrl = url
        downloader = ApkDownloader.configure {
            ctx = application
            this.url = apkUrl
            fileName = "$APK_PREFIX$version.apk"
            progressListener = progress
            successListener = onSuccess
            // Clears forcedDownload before handing the error on, so a failed forced download stops
            // forcing unless the version check still does.
            errorListener = object : ApkDownloader.ErrorListener {
                override fun onError(throwable: Throwable) {
                    forcedDownload = false
                    onError.onError(throwable)
                }
            }
        }.also { it.start(delayMs) }
    }

    companion object {
        private const val TAG = "[Comm][AppUpgrade]"

        private const val APK_PREFIX = "avc_"

        /**
         * Compares dotted versions part by part as numbers, so "1.10.0" is newer than "1.9.2"; a
         * missing part counts as 0.
         */
        fun compareVersions(a: String, b: String): Int {
            // Splitting on runs of non-digits drops prefixes and suffixes: "v2.1-beta" gives [2,
            // 1].
            val x = a.split(Regex("\\D+")).filter { it.isNotEmpty() }
            val y = b.split(Regex("\\D+")).filter { it.isNotEmpty() }
            for (i in 0 until maxOf(x.size, y.size)) {
                val p = x.getOrNull(i)?.toLongOrNull() ?: 0L
                val q = y.getOrNull(i)?.toLongOrNull() ?: 0L
                if (p != q) {
                    return p.compareTo(q)
                }
            }
            return 0
        }
    }
}

package io.agora.avc.manager.upgrade

import io.agora.avc.bo.AppVersion
import io.agora.avc.bo.Latest
import io.agora.avc.net.download.ApkDownloader
import io.agora.frame.http.progress.ProgressListener

/**
 * Decides on an app upgrade from the server's version answer and downloads the new APK.
 */
interface AppUpgradeManager {

    /**
     * True while the app must be upgraded before it is used: its version is below the minimum,
     * or a forced upgrade is being downloaded.
     */
    fun isForcingUpgrade(): Boolean

    /**
     * Whether the running version, currentVersionName, is below the version's minimum.
     */
    fun isForceUpdate(version: AppVersion?, currentVersionName: String): Boolean

    /**
     * Returns null when latest offers neither a downloadable APK nor a store page.
     */
    fun getUpgradeUrl(latest: Latest): String?

    /**
     * True once for each new, non-empty notice.
     */
    fun shouldShowNotice(notice: String): Boolean

    /**
     * Starts after delayMs and is ignored while a download is still running. force makes
     * isForcingUpgrade answer true until the download fails.
     */
    fun download(
        url: String,
        version: String,
        force: Boolean,
        delayMs: Long,
        progress: ProgressListener,
        onSuccess: ApkDownloader.SuccessListener,
        onError: ApkDownloader.ErrorListener
    )
}

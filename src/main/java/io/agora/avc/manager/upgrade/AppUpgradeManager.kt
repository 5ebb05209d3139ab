package io.agora.avc.manager.upgrade

import io.agora.avc.bo.AppVersion
import io.agora.avc.bo.Latest
import io.agora.avc.net.download.ApkDownloader
import io.agora.frame.http.progress.ProgressListener

/**
 * The app's upgrade: how a version answer from the server compares with the installed one, and the
 * APK download. Implemented by AppUpgradeManagerImpl.
 */
interface AppUpgradeManager {

    /** True when the installed appVer is below the version's minimum. */
    fun isForceUpdate(version: AppVersion?, appVer: String?): Boolean

    /** Where the APK of that latest version is downloaded from. */
    fun getUpgradeUrl(latest: Latest): String?

    /** Whether the upgrade notice is to be shown (not yet shown for that key). */
    fun shouldShowNotice(key: String): Boolean

    /** Downloads the APK of version from url, after delayMillis; force marks a forced upgrade. */
    fun download(url: String, version: String, force: Boolean, delayMillis: Long,
                 progressListener: ProgressListener?,
                 successListener: ApkDownloader.SuccessListener?,
                 errorListener: ApkDownloader.ErrorListener?)

    /** True while a forced upgrade is being downloaded or installed. */
    fun isForcingUpgrade(): Boolean
}

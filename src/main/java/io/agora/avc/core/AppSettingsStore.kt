package io.agora.avc.core

import io.agora.avc.bo.AppConfig
import io.agora.avc.bo.AppTips
import io.agora.avc.bo.AppVersion
import io.agora.avc.bo.DevConfig
import io.reactivex.Observable

/**
 * lastActiveTime and lastSyncTime are null until they are first set, and they change only through
 * their own setters.
 */
interface AppSettingsStore {

    var retryCount: Int

    var blockedIds: Set<String>

    var isDebugMode: Boolean

    var isPrivacyAccepted: Boolean

    val lastActiveTime: Long?

    fun setLastActiveTime(time: Long)

    var devConfig: DevConfig

    val lastSyncTime: Long?

    fun setLastSyncTime(time: Long)

    var deviceToken: String

    /**
     * Fetches are reactive Observables, while getCachedVersion and getCachedConfig read stored
     * values directly.
     */
    fun fetchVersion(versionName: String, versionCode: Int, os: String): Observable<AppVersion>

    fun getCachedVersion(): AppVersion?

    fun fetchConfig(region: String, tenant: Int, app: String): Observable<AppConfig>

    fun getCachedConfig(): AppConfig?

    fun setCachedConfig(config: AppConfig?)

    var language: String

    var region: String

    var isNotificationEnabled: Boolean

    var isFirstLaunch: Boolean

    var isAutoLogin: Boolean

    var isVideoMirrored: Boolean

    fun resetSettings()

    val tips: AppTips?

    fun setTips(tips: AppTips)

    fun clearTips()

    var versionCode: Int

}

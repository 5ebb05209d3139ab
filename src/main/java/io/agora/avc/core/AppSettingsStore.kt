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

    fun getRoomMode(): Int

    fun setRoomMode(roomMode: Int)

    fun getBlockedIds(): Set<String>

    fun setBlockedIds(value: Set<String>)

    fun isDebugMode(): Boolean

    fun setDebugMode(enable: Boolean)

    fun isPrivacyAccepted(): Boolean

    fun setPrivacyAccepted(privacyAccepted: Boolean)

    val lastActiveTime: Long?

    fun setLastActiveTime(time: Long)

    fun getDevConfig(): DevConfig

    fun setDevConfig(config: DevConfig)

    val lastSyncTime: Long?

    fun setLastSyncTime(time: Long)

    fun getDeviceToken(): String

    fun setDeviceToken(value: String)

    /**
     * Fetches are reactive Observables, while getCachedVersion and getCachedConfig read stored
     * values directly.
     */
    fun fetchVersion(versionName: String, versionCode: Int, os: String): Observable<AppVersion>

    fun getCachedVersion(): AppVersion?

    fun fetchConfig(region: String, tenant: Int, app: String): Observable<AppConfig>

    fun getCachedConfig(): AppConfig?

    fun setCachedConfig(config: AppConfig?)

    fun getLanguage(): String

    fun setLanguage(value: String)

    fun getRegion(): String

    fun setRegion(value: String)

    fun isNotificationEnabled(): Boolean

    fun setNotificationEnabled(notificationEnabled: Boolean)

    fun isFirstLaunch(): Boolean

    fun setFirstLaunch(firstLaunch: Boolean)

    fun isAutoLogin(): Boolean

    fun setAutoLogin(autoLogin: Boolean)

    fun isVideoMirrored(): Boolean

    fun setVideoMirrored(videoMirrored: Boolean)

    fun resetSettings()

    fun getTips(): AppTips?

    fun setTips(tips: AppTips)

    fun clearTips()

    fun getVersionCode(): Int

    fun setVersionCode(versionCode: Int)

}

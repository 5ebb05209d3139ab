/*
 * Declares the app's persisted settings as getter and setter pairs, together with two network
 * fetches that return RxJava Observables for the app version and the remote config. The store also
 * offers getters for a cached version and a cached config. Callers handle the fetched and cached
 * values separately, and the cached ones are nullable.
 */
package io.agora.avc.core

import io.agora.avc.bo.AppConfig
import io.agora.avc.bo.AppTips
import io.agora.avc.bo.AppVersion
import io.agora.avc.bo.DevConfig
import io.reactivex.Observable

/**
 * bannerNotificationGuideTime and notificationGuideTime are null until they are first set, and they
 * change only through their own setters.
 */
interface AppSettingsStore {

    fun getRoomMode(): Int

    fun setRoomMode(roomMode: Int)

    /**
     * The parameters are a Set, so a duplicate string is stored only once.
     */
    fun getRtcParameters(): Set<String>

    fun setRtcParameters(value: Set<String>)

    fun isHomeBannerEnabled(): Boolean

    fun setHomeBannerEnabled(enable: Boolean)

    fun isSupportPip(): Boolean

    fun setSupportPip(supported: Boolean)

    val bannerNotificationGuideTime: Long?

    fun setBannerNotificationGuideTime(time: Long)

    fun getDevConfig(): DevConfig

    fun setDevConfig(config: DevConfig)

    val notificationGuideTime: Long?

    fun setNotificationGuideTime(time: Long)

    fun getLastVersion(): String

    fun setLastVersion(value: String)

    fun fetchVersion(versionName: String, versionCode: Int, os: String): Observable<AppVersion>

    fun getCachedVersion(): AppVersion?

    fun fetchConfig(region: String, tenant: Int, app: String): Observable<AppConfig>

    /**
     * The result is null when no config is cached. setCachedConfig also accepts null.
     */
    fun getCachedConfig(): AppConfig?

    fun setCachedConfig(config: AppConfig?)

    fun getUpgradeNotice(): String

    fun setUpgradeNotice(value: String)

    fun getAvcGuid(): String

    fun setAvcGuid(value: String)

    fun isWelcomePageShown(): Boolean

    fun setWelcomePageShown(shown: Boolean)

    fun isDevelopMode(): Boolean

    fun setDevelopMode(enabled: Boolean)

    fun isUsageTermsVerified(): Boolean

    fun setUsageTermsVerified(verified: Boolean)

    fun isTestServer(): Boolean

    fun setTestServer(testServer: Boolean)

    fun clearToken()

    /**
     * The result is nullable, and clearTips exists to reset it alongside setTips.
     */
    fun getTips(): AppTips?

    fun setTips(tips: AppTips)

    fun clearTips()

    fun getDarkThemeMode(): Int

    fun setDarkThemeMode(mode: Int)

}

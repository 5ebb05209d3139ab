/*
 * Keeps app-wide settings and server-fetched app data behind AppSettingsStore, mostly by passing
 * each getter and setter through to the injected PreferenceStore and logging the value under TAG.
 * Two network calls go through the ApiService obtained from BaseModel. The version result is kept
 * only in a field, while the config result is turned into JSON and written to spLite. The cached
 * AppVersion and the home banner flag live only in fields of this instance, so a new repository
 * starts without them. The other getters read spLite on each call rather than keeping a copy.
 */
package io.agora.avc.repository.impl

import androidx.appcompat.app.AppCompatDelegate
import io.agora.avc.bo.AppConfig
import io.agora.avc.bo.AppTips
import io.agora.avc.bo.AppVersion
import io.agora.avc.bo.DevConfig
import io.agora.avc.core.AppSettingsStore
import io.agora.avc.prefs.PreferenceStore
import io.agora.avc.net.api.ApiService
import io.agora.avc.utils.DeviceInfo
import io.agora.avc.utils.JsonUtils
import io.agora.frame.base.BaseModel
import io.agora.frame.data.IDataRepository
import io.agora.logger.LogConverter
import io.agora.logger.Logger
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Built by injection: repository goes to BaseModel, which supplies getRetrofitService, and spLite
 * backs every persisted value below.
 */
class AppConfigRepositoryImpl @Inject constructor(
    repository: IDataRepository?,
    private val spLite: PreferenceStore
) : BaseModel(repository), AppSettingsStore {
    companion object {
        private const val TAG = "[Repository][appConfig]"
    }

    private var devConfig: DevConfig? = null
    /**
     * Set only as a side effect of fetchVersion's stream, so it stays null until a subscriber has
     * received a version from this instance.
     */
    private var appVersion: AppVersion? = null
    /**
     * Checked first by getCachedConfig; when it is null, the value from spLite is used instead.
     */
    private var appConfig: AppConfig? = null

    override fun fetchVersion(
        appVersionName: String, versionCode: Int, language: String
    ): Observable<AppVersion> {
        // doOnNext runs only as items reach a subscriber, so the version is cached just before
        // downstream sees it. A failed request emits no item and leaves the earlier cached value
        // in place.
        return getRetrofitService(ApiService::class.java).getAppVersion(
            DeviceInfo.osName, appVersionName, versionCode, language
        ).doOnNext { appVersion = it }
    }

    override fun getCachedVersion(): AppVersion? {
        Logger.i(TAG, "get app ver, (result has value):${appVersion != null}")
        return appVersion
    }

    /**
     * Unlike fetchVersion, the platform is sent as the literal "android" rather than
     * DeviceInfo.osName. Each emitted config is handed to setCachedConfig, so it lands in spLite
     * instead of a field.
     */
    override fun fetchConfig(appVersionName: String, versionCode: Int, view: String): Observable<AppConfig> {
        return getRetrofitService(ApiService::class.java).getAppConfig(
            "android", appVersionName, versionCode, view
        ).doOnNext { setCachedConfig(it) }
    }

    /**
     * Stores JSON text, while getCachedConfig receives an AppConfig from spLite.getAppConfig, so
     * turning the text back into an object happens inside spLite.
     */
    override fun setCachedConfig(appConfig: AppConfig?) {
        spLite.setAppConfig(JsonUtils.toJson(appConfig))
    }

    override fun getCachedConfig(): AppConfig? {
        // The elvis falls through to spLite whenever the field is null; the result is still
        // nullable, so callers must handle the case where nothing has been saved.
        return this.appConfig ?: spLite.getAppConfig()
    }

    /**
     * Returns the value stored by spLite as lastVersion; setLastVersion writes the same key.
     */
    override fun getLastVersion(): String {
        val ver = spLite.getLastVersion()
        Logger.i(TAG, "get last version:${ver}")
        return ver
    }

    override fun setLastVersion(value: String) {
        Logger.i(TAG, "save last version:${value}")
        spLite.setLastVersion(value)
    }

    /**
     * Backed by the notice value in spLite, shared with setUpgradeNotice.
     */
    override fun getUpgradeNotice(): String {
        val notice = spLite.getNotice()
        Logger.i(TAG, "get upgrade notice:${notice}")
        return notice
    }

    override fun setUpgradeNotice(value: String) {
        Logger.i(TAG, "save upgrade notice:${value}")
        spLite.setNotice(value)
    }

    override fun getDarkThemeMode(): Int {
        val code = spLite.getDarkThemeMode()
        // The log tells only MODE_NIGHT_YES apart; any other code, such as
        // MODE_NIGHT_FOLLOW_SYSTEM, is logged as "no" but returned unchanged.
        Logger.i(TAG, "get dark theme:${if (code == AppCompatDelegate.MODE_NIGHT_YES) "yes" else "no"}")
        return code
    }

    override fun setDarkThemeMode(mode: Int) {
        Logger.i(TAG, "save dark theme:${if (mode == AppCompatDelegate.MODE_NIGHT_YES) "yes" else "no"}")
        spLite.setDarkThemeMode(mode)
    }

    override fun isDevelopMode(): Boolean {
        val enable = spLite.isDevelopMode()
        Logger.i(TAG, "get developer mode:${LogConverter.enable(enable)}")
        return enable
    }

    override fun setDevelopMode(enabled: Boolean) {
        Logger.i(TAG, "save developer mode:${LogConverter.enable(enabled)}")
        spLite.setDevelopMode(enabled)
    }

    override fun isWelcomePageShown(): Boolean {
        val visible = spLite.isShowWelcomePage()
        Logger.i(TAG, "get show welcome:${LogConverter.visible(visible)}")
        return visible
    }

    override fun setWelcomePageShown(shown: Boolean) {
        Logger.i(TAG, "save show welcome:${LogConverter.visible(shown)}")
        spLite.setShowWelcomePage(shown)
    }

    override fun isUsageTermsVerified(): Boolean {
        val showed = spLite.isVerifyUsageTerms()
        Logger.i(TAG, "privacy showed:${showed}")
        return showed
    }

    override fun setUsageTermsVerified(verified: Boolean) {
        Logger.i(TAG, "save show privacy:${verified}")
        spLite.setVerifyUsageTerms(verified)
    }

    override fun isSupportPip(): Boolean {
        val support = spLite.isSupportPip()
        Logger.i(TAG, "get picture mode:${LogConverter.enable(support)}")
        return support
    }

    override fun setSupportPip(supported: Boolean) {
        Logger.i(TAG, "save picture mode:${LogConverter.enable(supported)}")
        spLite.setSupportPip(supported)
    }


    override fun isTestServer(): Boolean {
        val testServer = spLite.isTestServer()
        Logger.i(TAG, "get is test server:${testServer}")
        return testServer
    }

    override fun setTestServer(testServer: Boolean) {
        Logger.i(TAG, "save test server:${testServer}")
        spLite.setTestServer(testServer)
    }

    override fun getAvcGuid(): String {
        val guid = spLite.getAvcGuid()
        Logger.i(TAG, "get avc guid:${guid}")
        return guid
    }

    override fun setAvcGuid(value: String) {
        Logger.i(TAG, "save avc guid:${value}")
        spLite.setAvcGuid(value)
    }

    override fun clearToken() {
        Logger.i(TAG, "clear token")
        spLite.clearToken()
    }

    override fun getTips(): AppTips? {
        val appTips = spLite.getAppTips()
        Logger.i(TAG, "get app tips:${appTips}")
        return appTips
    }

    override fun setTips(appTips: AppTips) {
        Logger.i(TAG, "save app tips:${appTips}")
        spLite.setAppTips(appTips)
    }

    /**
     * Read straight from spLite on each access without logging; a null from spLite is passed
     * through as is.
     */
    override val notificationGuideTime: Long?
        get() = spLite.getNotificationGuideTime()

    override fun setNotificationGuideTime(time: Long) {
        spLite.setNotificationGuideTime(time)
    }

    override fun clearTips() {
        Logger.i(TAG, "clear app tips")
        spLite.clearAppTips()
    }

    override val bannerNotificationGuideTime: Long?
        get() = spLite.getBannerNotificationGuideTime()

    override fun setBannerNotificationGuideTime(time: Long) {
        spLite.setBannerNotificationGuideTime(time)
    }

    override fun getRtcParameters(): Set<String> {
        val parameters = spLite.getRtcParameters()
        Logger.i(TAG, "get rtc parameters:${parameters}")
        return parameters
    }

    override fun setRtcParameters(value: Set<String>) {
        Logger.i(TAG, "save rtc parameters:${value}")
        spLite.setRtcParameters(value)
    }

    /**
     * getRoomMode below reads the same value back without logging.
     */
    override fun setRoomMode(roomMode: Int) {
        Logger.i(TAG, "save room mode:${roomMode}")
        spLite.setRoomMode(roomMode)
    }

    override fun getRoomMode(): Int {
        return spLite.getRoomMode()
    }

    override fun setDevConfig(config: DevConfig) {
        // Written as JSON text; getDevConfig reads it back as a DevConfig through
        // spLite.getDevConfig.
        spLite.setDevConfig(JsonUtils.toJson(config))
        Logger.i(TAG, "save dev config:${config}")
    }

    /**
     * Never returns null. When spLite has nothing, a fresh default DevConfig() is returned but not
     * saved, so each such call yields a new object.
     */
    override fun getDevConfig(): DevConfig {
        var devConfig = spLite.getDevConfig()
        if (devConfig == null) {
            devConfig = DevConfig()
        }
        return devConfig
    }

    /**
     * Held only in this instance and defaulting to true. It is not written to spLite, so a new
     * repository starts enabled again.
     */
    private var homeBannerEnabled = true
    override fun isHomeBannerEnabled(): Boolean {
        return homeBannerEnabled
    }

    override fun setHomeBannerEnabled(enable: Boolean) {
        homeBannerEnabled = enable
    }
}

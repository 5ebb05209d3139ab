package io.agora.avc.prefs

import io.agora.avc.bo.AppConfig
import io.agora.avc.bo.AppTips
import io.agora.avc.bo.DevConfig
import io.agora.avc.bo.InnerInfo

/**
 * Forwards every preference call to the store set by setSpLite. Until then, reads return the
 * defaults below and writes are silently dropped.
 */
object SpLiteProxy : PreferenceStore {

    private var spLite: PreferenceStore? = null

    /**
     * Replaces any earlier store; later calls go to the new one only, with nothing copied across.
     */
    fun setSpLite(spLite: PreferenceStore) {
        this.spLite = spLite
    }

    override fun migrateToken() {
        spLite?.migrateToken()
    }

    override val userToken: String
        get() = spLite?.userToken ?: ""

    override var token: String
        get() = spLite?.token ?: ""
        set(value) { spLite?.token = value }

    override var rtmToken: String
        get() = spLite?.rtmToken ?: ""
        set(value) { spLite?.rtmToken = value }

    override var avcGuid: String
        get() = spLite?.avcGuid ?: ""
        set(value) { spLite?.avcGuid = value }

    override fun getDeviceUuid(): String? {
        // Null when no store has been set, so callers cannot tell that apart from a stored null.
        return spLite?.getDeviceUuid()
    }

    override fun setDeviceUuid(uuid: String) {
        spLite?.setDeviceUuid(uuid)
    }

    override var userName: String
        get() = spLite?.userName ?: ""
        set(value) { spLite?.userName = value }

    override var portraitId: String
        get() = spLite?.portraitId ?: ""
        set(value) { spLite?.portraitId = value }

    override var notice: String
        get() = spLite?.notice ?: ""
        set(value) { spLite?.notice = value }

    override fun getOemToken(): String? {
        return spLite?.getOemToken()
    }

    override fun setOemToken(token: String) {
        spLite?.setOemToken(token)
    }

    /**
     * Media switches default to on when no store is set, so a missing store never mutes the local
     * user.
     */
    override var isMeVideoOn: Boolean
        get() = spLite?.isMeVideoOn ?: true
        set(value) { spLite?.isMeVideoOn = value }

    override var isMeAudioOn: Boolean
        get() = spLite?.isMeAudioOn ?: true
        set(value) { spLite?.isMeAudioOn = value }

    override var isRtcSecure: Boolean
        get() = spLite?.isRtcSecure ?: true
        set(value) { spLite?.isRtcSecure = value }

    override var isRtcMediaCopy: Boolean
        get() = spLite?.isRtcMediaCopy ?: false
        set(value) { spLite?.isRtcMediaCopy = value }

    override var resolutionOption: Int
        get() = spLite?.resolutionOption ?: 1
        set(value) { spLite?.resolutionOption = value }

    override var isSupportPip: Boolean
        get() = spLite?.isSupportPip ?: true
        set(value) { spLite?.isSupportPip = value }

    override var isVerifyUsageTerms: Boolean
        get() = spLite?.isVerifyUsageTerms ?: false
        set(value) { spLite?.isVerifyUsageTerms = value }

    override var isDevelopMode: Boolean
        get() = spLite?.isDevelopMode ?: false
        set(value) { spLite?.isDevelopMode = value }

    /**
     * Defaults to true without a store, unlike isDevelopMode, which defaults to false.
     */
    override var isTestServer: Boolean
        get() = spLite?.isTestServer ?: true
        set(value) { spLite?.isTestServer = value }

    override var lastVersion: String
        get() = spLite?.lastVersion ?: ""
        set(value) { spLite?.lastVersion = value }

    override var roomMode: Int
        get() = spLite?.roomMode ?: 0
        set(value) { spLite?.roomMode = value }

    override var isShowWelcomePage: Boolean
        get() = spLite?.isShowWelcomePage ?: false
        set(value) { spLite?.isShowWelcomePage = value }

    /**
     * -1 is returned without a store; it is passed through as is, not checked against a range.
     */
    override var darkThemeMode: Int
        get() = spLite?.darkThemeMode ?: -1
        set(value) { spLite?.darkThemeMode = value }

    override var rtcParameters: Set<String>
        get() = spLite?.rtcParameters ?: HashSet()
        set(value) { spLite?.rtcParameters = value }

    override var appTips: AppTips?
        get() = spLite?.appTips
        set(value) { spLite?.appTips = value }

    override fun clearAppTips() {
        spLite?.clearAppTips()
    }

    override fun clearToken() {
        spLite?.clearToken()
    }

    /**
     * Does nothing without a store, so nothing is cleared.
     */
    override fun clear() {
        spLite?.clear()
    }

    override fun getBannerNotificationGuideTime(): Long? {
        return spLite?.getBannerNotificationGuideTime()
    }

    override fun setBannerNotificationGuideTime(value: Long) {
        spLite?.setBannerNotificationGuideTime(value)
    }

    override fun getNotificationGuideTime(): Long? {
        return spLite?.getNotificationGuideTime()
    }

    override fun setNotificationGuideTime(value: Long) {
        spLite?.setNotificationGuideTime(value)
    }

    override fun getInnerInfo(): InnerInfo? {
        return spLite?.getInnerInfo()
    }

    override fun setInnerInfo(info: InnerInfo?) {
        spLite?.setInnerInfo(info)
    }

    override fun getDevConfig(): DevConfig? {
        return spLite?.getDevConfig()
    }

    override fun setDevConfig(config: String) {
        spLite?.setDevConfig(config)
    }

    override fun getAppConfig(): AppConfig? {
        return spLite?.getAppConfig()
    }

    override fun setAppConfig(config: String) {
        spLite?.setAppConfig(config)
    }

}

/*
 * Holds one PreferenceStore delegate and forwards every PreferenceStore call to it as a single
 * app-wide object. setSpLite installs the delegate, and calling it again replaces the old one.
 * Until it is called, each getter returns a fixed default, and each setter or clear does nothing,
 * so values written before setup are lost. Non-null String getters fall back to an empty string.
 * Nullable getters fall back to null, Boolean and Int getters to the literal defaults on their
 * lines, and the parameter set to an empty set.
 */
package io.agora.avc.prefs

import io.agora.avc.bo.AppConfig
import io.agora.avc.bo.AppTips
import io.agora.avc.bo.DevConfig
import io.agora.avc.bo.InnerInfo

object SpLiteProxy : PreferenceStore {

    /**
     * Stays null until setSpLite runs; the null checks on every call below depend on this.
     */
    private var spLite: PreferenceStore? = null

    /**
     * Must run before any value written through this object is kept. The last delegate set is the
     * one used.
     */
    fun setSpLite(spLite: PreferenceStore) {
        this.spLite = spLite
    }

    /**
     * The same preferences, under the name that the server-environment checks read them by.
     */
    val AppEnvironment: SpLiteProxy
        get() = this

    override fun migrateToken() {
        spLite?.migrateToken()
    }

    /**
     * Without a delegate this returns an empty string, so callers cannot tell "not stored" from
     * "not set up".
     */
    override fun getUserToken(): String = spLite?.getUserToken() ?: ""

    override fun getToken(): String = spLite?.getToken() ?: ""
    override fun setToken(value: String) { spLite?.setToken(value) }

    override fun getRtmToken(): String = spLite?.getRtmToken() ?: ""
    override fun setRtmToken(value: String) { spLite?.setRtmToken(value) }

    override fun getAvcGuid(): String = spLite?.getAvcGuid() ?: ""
    override fun setAvcGuid(value: String) { spLite?.setAvcGuid(value) }

    /**
     * Unlike the String getters above, this one keeps null rather than falling back to an empty
     * string.
     */
    override fun getDeviceUuid(): String? {
        return spLite?.getDeviceUuid()
    }

    override fun setDeviceUuid(uuid: String) {
        spLite?.setDeviceUuid(uuid)
    }

    override fun getUserName(): String = spLite?.getUserName() ?: ""
    override fun setUserName(value: String) { spLite?.setUserName(value) }

    override fun getPortraitId(): String = spLite?.getPortraitId() ?: ""
    override fun setPortraitId(value: String) { spLite?.setPortraitId(value) }

    override fun getNotice(): String = spLite?.getNotice() ?: ""
    override fun setNotice(value: String) { spLite?.setNotice(value) }

    override fun getOemToken(): String? {
        return spLite?.getOemToken()
    }

    override fun setOemToken(token: String) {
        spLite?.setOemToken(token)
    }

    /**
     * With no delegate, video and audio both read as on.
     */
    override fun isMeVideoOn(): Boolean = spLite?.isMeVideoOn() ?: true
    override fun setMeVideoOn(value: Boolean) { spLite?.setMeVideoOn(value) }

    override fun isMeAudioOn(): Boolean = spLite?.isMeAudioOn() ?: true
    override fun setMeAudioOn(value: Boolean) { spLite?.setMeAudioOn(value) }

    /**
     * The fallback is true for RTC secure and false for media copy.
     */
    override fun isRtcSecure(): Boolean = spLite?.isRtcSecure() ?: true
    override fun setRtcSecure(value: Boolean) { spLite?.setRtcSecure(value) }

    override fun isRtcMediaCopy(): Boolean = spLite?.isRtcMediaCopy() ?: false
    override fun setRtcMediaCopy(value: Boolean) { spLite?.setRtcMediaCopy(value) }

    /**
     * The fallback resolution option is 1; its meaning is decided by the code that reads it.
     */
    override fun getResolutionOption(): Int = spLite?.getResolutionOption() ?: 1
    override fun setResolutionOption(value: Int) { spLite?.setResolutionOption(value) }

    override fun isSupportPip(): Boolean = spLite?.isSupportPip() ?: true
    override fun setSupportPip(value: Boolean) { spLite?.setSupportPip(value) }

    override fun isVerifyUsageTerms(): Boolean = spLite?.isVerifyUsageTerms() ?: false
    override fun setVerifyUsageTerms(value: Boolean) { spLite?.setVerifyUsageTerms(value) }

    override fun isDevelopMode(): Boolean = spLite?.isDevelopMode() ?: false
    override fun setDevelopMode(value: Boolean) { spLite?.setDevelopMode(value) }

    /**
     * With no delegate, develop mode reads false but test server reads true.
     */
    override fun isTestServer(): Boolean = spLite?.isTestServer() ?: true
    override fun setTestServer(value: Boolean) { spLite?.setTestServer(value) }

    override fun getLastVersion(): String = spLite?.getLastVersion() ?: ""
    override fun setLastVersion(value: String) { spLite?.setLastVersion(value) }

    override fun getRoomMode(): Int = spLite?.getRoomMode() ?: 0
    override fun setRoomMode(value: Int) { spLite?.setRoomMode(value) }

    override fun isShowWelcomePage(): Boolean = spLite?.isShowWelcomePage() ?: false
    override fun setShowWelcomePage(value: Boolean) { spLite?.setShowWelcomePage(value) }

    /**
     * -1 is the fallback dark theme mode when no delegate is set.
     */
    override fun getDarkThemeMode(): Int = spLite?.getDarkThemeMode() ?: -1
    override fun setDarkThemeMode(value: Int) { spLite?.setDarkThemeMode(value) }

    /**
     * A new empty HashSet is created on each call without a delegate.
     */
    override fun getRtcParameters(): Set<String> = spLite?.getRtcParameters() ?: HashSet()
    override fun setRtcParameters(value: Set<String>) { spLite?.setRtcParameters(value) }

    /**
     * The AppTips value, including null, is passed both ways unchanged.
     */
    override fun getAppTips(): AppTips? = spLite?.getAppTips()
    override fun setAppTips(value: AppTips?) { spLite?.setAppTips(value) }

    override fun clearAppTips() {
        spLite?.clearAppTips()
    }

    override fun clearToken() {
        spLite?.clearToken()
    }

    /**
     * Without a delegate, this and the other clear calls have no effect.
     */
    override fun clear() {
        spLite?.clear()
    }

    /**
     * Both guide-time getters return null when no delegate is set.
     */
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

    /**
     * The setter takes a String while getDevConfig returns a DevConfig?, and the proxy passes the
     * string through unchanged; setAppConfig works the same way.
     */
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

/*
 * Stores every PreferenceStore value in one SharedPreferences file through SPUtils, reopened by
 * name on each call. Plain values go straight to their keys. The session record is held as an
 * encrypted JSON UserInfo under TOKEN_KEY. getToken and setToken are the only methods that encrypt
 * or decrypt it, and the user-field accessors go through them to read, change and rewrite the
 * whole record. Config and tips objects are stored as JSON strings and parsed again on every read.
 */
package io.agora.avc.prefs

import io.agora.avc.bo.AppConfig
import io.agora.avc.bo.AppTips
import io.agora.avc.bo.DevConfig
import io.agora.avc.bo.InnerInfo
import io.agora.avc.bo.RoomMode
import io.agora.avc.bo.UserInfo
import io.agora.avc.utils.AesCipher
import io.agora.avc.utils.JsonUtils
import io.agora.avc.utils.SPUtils
import javax.inject.Inject

/**
 * 基于SharedPreferences的实现
 *
 */
class SharedPrefsStore @Inject constructor() : PreferenceStore {
    /**
     * These strings are the on-disk keys, so renaming one leaves its existing stored value
     * unreadable under the new name.
     */
    companion object {
        private const val PREFS_NAME = "io.agora.vcall_preferences"
        private const val PREFS_VERSION = 1

        const val VERSION_KEY = "version"

        // 设置消息超时setting
        const val MSG_TIMEOUT_KEY = "MSG_TIMEOUT"

        const val REQUEST_TIMEOUT_KEY = "REQUEST_TIMEOUT"

        private const val TOKEN_KEY = "token"
        private const val RTC_SECURE_KEY = "RTC_SECURE"
        private const val ME_VIDEO_ON_KEY = "ME_VIDEO_ON"
        private const val ME_AUDIO_ON_KEY = "ME_AUDIO_ON"
        private const val ME_DARK_THEME_KEY = "ME_DARK_THEME"

        private const val RESOLUTION_OPT_KEY = "RESOLUTION_OPT"

        private const val VERIFY_USAGE_TERMS_KEY = "verify_usage_terms"

        /**
         * 是否显示欢迎页
         * */
        private const val SHOW_WELCOME_PAGE_KEY = "SHOW_WELCOME_PAGE"

        private const val SUPPORT_PIP_KEY = "SUPPORT_PIP"

        private const val TEST_SERVER_KEY = "TEST_SERVER"  //private test server
        private const val RTC_MEDIA_COPY_KEY = "RTC_MEDIA_COPY"
        private const val RTC_PARAMETERS_KEY = "KEY_RTC_PARAMETERS"
        private const val RTM_TOKEN_KEY = "KEY_RTM_TOKEN"
        private const val DEVELOP_MODE_KEY = "KEY_DEVELOP_MODE"

        private const val DEVELOP_OPTION_KEY = "KEY_DEVELOP_OPTION"
        private const val LAST_VERSION_KEY = "KEY_LAST_VERSION"
        private const val NOTICE_KEY = "KEY_NOTICE"
        private const val AVC_GUID_KEY = "KEY_AVC_GUID"

        private const val APP_TIPS_KEY = "APP_TIPS"
        private const val ROOM_MODE_KEY = "ROOM_MODE"
        private const val APP_CONFIG_KEY = "APP_CONFIG"
        private const val DEV_CONFIG_KEY = "DEV_CONFIG"
        private const val DEVICE_UUID_KEY = "DEVICE_UUID"
        private const val NOTIFICATION_GUIDE_TIME_KEY = "OPEN_NOTIFICATION_GUIDE_TIME"
        private const val BANNER_NOTIFICATION_GUIDE_TIME_KEY = "OPEN_BANNER_NOTIFICATION_GUIDE_TIME"
        private const val OEM_TOKEN_KEY = "key_oem_token"
    }

    /**
     * Looked up again on every access instead of cached; every accessor uses the same file name.
     */
    private fun prefs(): SPUtils {
        return SPUtils.getInstance(
            PREFS_NAME
        )
    }

    /**
     * Reads the raw TOKEN_KEY string without decrypting it. If that string is non-empty but
     * getToken returns "", because it does not decrypt to anything, the raw string is treated as
     * the record and written back through setToken in encrypted form. A value that already
     * decrypts is left untouched.
     */
    override fun migrateToken() {
        val token = prefs().getString(TOKEN_KEY, "")
        if (token.isNotEmpty() && getToken().isEmpty()) {
            setToken(token)
        }
    }

    /**
     * Decrypts the record and parses it as UserInfo. An empty or unparsable record gives null, and
     * so does a record whose innerInfo is missing.
     */
    override fun getInnerInfo(): InnerInfo? {
        return JsonUtils.fromJson(getToken(), UserInfo::class.java)
            ?.innerInfo
    }

    @Deprecated(
        "move to UserRepository", replaceWith = ReplaceWith("[UserRepository.saveInnerInfo() instead]"),
        level = DeprecationLevel.ERROR
    )
    /**
     * Read-modify-write of the whole record. When no UserInfo can be parsed nothing is written, so
     * this cannot create a record, only update one.
     */
    override fun setInnerInfo(value: InnerInfo?) {
        val userInfo = JsonUtils.fromJson(getToken(), UserInfo::class.java)
        if (userInfo != null) {
            userInfo.innerInfo = value
            val newToken = JsonUtils.toJson(userInfo)
            setToken(newToken)
        }
    }

    override fun getLastVersion(): String {
        return prefs().getString(LAST_VERSION_KEY)
    }

    override fun setLastVersion(value: String) {
        prefs().put(LAST_VERSION_KEY, value)
    }

    override fun getNotice(): String {
        return prefs().getString(NOTICE_KEY)
    }

    override fun setNotice(value: String) {
        prefs().put(NOTICE_KEY, value)
    }

    @Deprecated(
        "move to UserRepository", replaceWith = ReplaceWith("[UserRepository.getUserName() instead]"),
        level = DeprecationLevel.ERROR)
    /**
     * Falls back to "" when there is no record or the name field is null.
     */
    override fun getUserName(): String {
        val userInfo = JsonUtils.fromJson(getToken(), UserInfo::class.java)
        return userInfo?.name ?: ""
    }

    /**
     * Same read-modify-write as setInnerInfo; it does nothing without an existing record.
     */
    override fun setUserName(value: String) {
        val userInfo = JsonUtils.fromJson(getToken(), UserInfo::class.java)
        if (userInfo != null) {
            userInfo.name = value
            val newToken = JsonUtils.toJson(userInfo)
            setToken(newToken)
        }
    }

    @Deprecated(
        "move to UserRepository", replaceWith = ReplaceWith("[UserRepository.getPortraitId() instead]"),
        level = DeprecationLevel.ERROR
    )
    override fun getPortraitId(): String {
        return JsonUtils.fromJson(getToken(), UserInfo::class.java)?.portraitId ?: "1" // Default portrait is 1
    }

    @Deprecated(
        "move to UserRepository",
        replaceWith = ReplaceWith("[UserRepository.savePortraitId() instead]"),
        level = DeprecationLevel.ERROR
    )
    override fun setPortraitId(value: String) {
        JsonUtils.fromJson(getToken(), UserInfo::class.java)
            ?.let {
                it.portraitId = value
                val newToken = JsonUtils.toJson(it)
                setToken(newToken)
            }
    }

    @Deprecated(
        "move to UserRepository", replaceWith = ReplaceWith("[UserRepository.getTokenLocal() instead]"),
        level = DeprecationLevel.WARNING)
    /**
     * Returns the token field inside the decrypted UserInfo, which is not the same thing as the
     * full encrypted record that getToken returns.
     */
    override fun getUserToken(): String {
        return JsonUtils.fromJson(getToken(), UserInfo::class.java)?.token ?: ""
    }

    @Deprecated(
        "remove", level = DeprecationLevel.ERROR
    )
    override fun getRtmToken(): String {
        return prefs().getString(RTM_TOKEN_KEY)
    }

    @Deprecated(
        "remove", level = DeprecationLevel.ERROR)
    override fun setRtmToken(value: String) {
        prefs().put(RTM_TOKEN_KEY, value)
    }

    /**
     * An absent entry is passed to decrypt as "". A null result from decrypt is also turned into
     * "", so callers never see null and an empty string means no usable record.
     */
    override fun getToken(): String {
        val token = prefs().getString(
            TOKEN_KEY,
            ""
        )
        return AesCipher.decrypt(token) ?: ""
    }

    /**
     * If encryption returns null, "" is stored, which overwrites and loses any existing record.
     */
    override fun setToken(value: String) {
        prefs().put(TOKEN_KEY, AesCipher.encrypt(value) ?: "")
    }

    override fun isMeAudioOn(): Boolean {
        return prefs().getBoolean(
            ME_AUDIO_ON_KEY,
            false
        )
    }

    override fun setMeAudioOn(value: Boolean) {
        prefs().put(
            ME_AUDIO_ON_KEY,
            value
        )
    }

    override fun isMeVideoOn(): Boolean {
        return prefs().getBoolean(
            ME_VIDEO_ON_KEY,
            false
        )
    }

    override fun setMeVideoOn(value: Boolean) {
        prefs().put(
            ME_VIDEO_ON_KEY,
            value
        )
    }

    /**
     * Uses the one-argument getInt, so the default for a missing value comes from SPUtils rather
     * than from this class.
     */
    override fun getDarkThemeMode(): Int {
        return prefs().getInt(ME_DARK_THEME_KEY)
    }
    override fun setDarkThemeMode(value: Int) {
        prefs().put(ME_DARK_THEME_KEY, value)
    }

    override fun isDevelopMode(): Boolean {
        return prefs().getBoolean(DEVELOP_MODE_KEY, false)
    }

    override fun setDevelopMode(value: Boolean) {
        prefs().put(DEVELOP_MODE_KEY, value)
    }

    override fun isShowWelcomePage(): Boolean {
        return prefs().getBoolean(
            SHOW_WELCOME_PAGE_KEY,
            false
        )
    }

    override fun setShowWelcomePage(value: Boolean) {
        prefs().put(
            SHOW_WELCOME_PAGE_KEY,
            value
        )
    }

    override fun isVerifyUsageTerms(): Boolean {
        return prefs().getBoolean(VERIFY_USAGE_TERMS_KEY, false)
    }

    override fun setVerifyUsageTerms(value: Boolean) {
        prefs().put(VERIFY_USAGE_TERMS_KEY, value)
    }

    /**
     * Defaults to option 1 when nothing has been stored.
     */
    override fun getResolutionOption(): Int {
        return prefs().getInt(
            RESOLUTION_OPT_KEY,
            1
        )
    }

    override fun setResolutionOption(value: Int) {
        prefs().put(RESOLUTION_OPT_KEY, value)
    }

    /**
     * Defaults to true, so RTC encryption counts as on until it is explicitly turned off.
     */
    override fun isRtcSecure(): Boolean {
        return prefs().getBoolean(
            RTC_SECURE_KEY,
            true
        )
    }

    /**
     * Unlike most setters, this one calls the three-argument put with true; setTestServer does the
     * same.
     */
    override fun setRtcSecure(value: Boolean) {
        prefs().put(
            RTC_SECURE_KEY,
            value,
            true
        )
    }

    override fun isSupportPip(): Boolean {
        return prefs().getBoolean(SUPPORT_PIP_KEY, true)
    }

    override fun setSupportPip(value: Boolean) {
        prefs().put(SUPPORT_PIP_KEY, value)
    }

    /**
     * Never returns null: when nothing is stored, a new empty HashSet is returned.
     */
    override fun getRtcParameters(): Set<String> {
        return prefs().getStringSet(RTC_PARAMETERS_KEY)
            ?: HashSet()
    }

    override fun setRtcParameters(value: Set<String>) {
        prefs().put(
            RTC_PARAMETERS_KEY,
            value
        )
    }

    override fun isTestServer(): Boolean {
        return prefs().getBoolean(
            TEST_SERVER_KEY,
            false
        )
    }

    override fun setTestServer(value: Boolean) {
        prefs().put(
            TEST_SERVER_KEY,
            value,
            true
        )
    }

    override fun isRtcMediaCopy(): Boolean {
        return prefs().getBoolean(RTC_MEDIA_COPY_KEY, false)
    }

    override fun setRtcMediaCopy(value: Boolean) {
        prefs().put(RTC_MEDIA_COPY_KEY, value)
    }

    override fun getAvcGuid(): String {
        return prefs().getString(AVC_GUID_KEY)
    }

    override fun setAvcGuid(value: String) {
        prefs().put(AVC_GUID_KEY, value)
    }

    /**
     * Removes only the session record and the app tips; media toggles, configs, GUID, device UUID
     * and guide times all remain.
     */
    override fun clear() {
        clearToken()
        clearAppTips()
    }

    override fun clearToken() {
        prefs().remove(TOKEN_KEY, true)
    }

    override fun clearAppTips() {
        prefs().remove(APP_TIPS_KEY, true)
    }

    override fun setRoomMode(mode: Int) {
        prefs().put(ROOM_MODE_KEY, mode)
    }

    /**
     * A missing value reads as RoomMode.NORMAL's value.
     */
    override fun getRoomMode(): Int {
        return prefs().getInt(ROOM_MODE_KEY, RoomMode.NORMAL.value)
    }

    override fun setAppConfig(config: String) {
        prefs().put(APP_CONFIG_KEY, config)
    }

    /**
     * The stored string is parsed on every call, so setAppConfig accepts any text and a malformed
     * value only shows up here.
     */
    override fun getAppConfig(): AppConfig? {
        return JsonUtils.fromJson(prefs().getString(APP_CONFIG_KEY), AppConfig::class.java)
    }

    override fun setDevConfig(config: String) {
        prefs().put(DEV_CONFIG_KEY, config)
    }

    override fun getDevConfig(): DevConfig? {
        return JsonUtils.fromJson(prefs().getString(DEV_CONFIG_KEY), DevConfig::class.java)
    }

    override fun setNotificationGuideTime(time: Long) {
        prefs().put(NOTIFICATION_GUIDE_TIME_KEY, time)
    }

    /**
     * Returns a non-null Long, narrowing the interface's Long?; a missing value yields SPUtils'
     * default instead of null.
     */
    override fun getNotificationGuideTime(): Long {
        return prefs().getLong(NOTIFICATION_GUIDE_TIME_KEY)
    }

    override fun getDeviceUuid(): String? {
        return prefs().getString(DEVICE_UUID_KEY)
    }

    override fun setDeviceUuid(uuid: String) {
        prefs().put(DEVICE_UUID_KEY, uuid)
    }

    override fun setBannerNotificationGuideTime(time: Long) {
        prefs().put(BANNER_NOTIFICATION_GUIDE_TIME_KEY, time)
    }

    /**
     * Reads the same kind of stored Long as getNotificationGuideTime but keeps the nullable return
     * type from the interface.
     */
    override fun getBannerNotificationGuideTime(): Long? {
        return prefs().getLong(BANNER_NOTIFICATION_GUIDE_TIME_KEY)
    }

    override fun setOemToken(token: String) {
        prefs().put(OEM_TOKEN_KEY, token)
    }

    override fun getOemToken(): String? {
        return prefs().getString(OEM_TOKEN_KEY)
    }

    /**
     * Passes an explicit "" default, so once clearAppTips has removed the key, parsing starts from
     * an empty string.
     */
    override fun getAppTips(): AppTips? {
        return JsonUtils.fromJson(prefs().getString(APP_TIPS_KEY, ""), AppTips::class.java)
    }

    /**
     * The whole AppTips object is serialized and stored under one key, replacing the previous
     * value.
     */
    override fun setAppTips(tips: AppTips?) {
        prefs().put(APP_TIPS_KEY, JsonUtils.toJson(tips))
    }
}

/*
 * Declares the persisted preferences the app reads and writes: the user's session record, media
 * and UI toggles, RTC options, server-provided configuration and the times guide dialogs were
 * shown. Most values come as get/set pairs. User details are defined as reads of the session
 * record returned by getToken rather than as separate entries. The clear methods remove only
 * selected groups of values.
 */
package io.agora.avc.prefs

import io.agora.avc.bo.AppConfig
import io.agora.avc.bo.AppTips
import io.agora.avc.bo.DevConfig
import io.agora.avc.bo.InnerInfo

/**
 * 偏好存储接口，定义所有需要保存的键值对和操作
 *
 */
interface PreferenceStore {
    /**
     * Brings the stored session record into the form that getToken can read; see the
     * implementation for when it rewrites anything.
     */
    fun migrateToken()

    /**
     * 用户内部信息
     * @see [InnerInfo]
     * @see [UserInfo]
     * @see [io.agora.avc.core.LocalUserRepository]
     */
    fun getInnerInfo(): InnerInfo?

    fun setInnerInfo(info: InnerInfo?)

    /**
     * 最近版本
     */
    fun getLastVersion(): String

    fun setLastVersion(version: String)

    /**
     * 公告信息
     */
    fun getNotice(): String

    fun setNotice(notice: String)

    /**
     * 用户名
     * @see [InnerInfo]
     * @see [UserInfo]
     * @see [io.agora.avc.core.LocalUserRepository]
     */
    fun getUserName(): String

    fun setUserName(name: String)
    /**
     * 用户头像
     */
    fun getPortraitId(): String

    fun setPortraitId(portraitId: String)
    /**
     * 用户token
     * @see [InnerInfo]
     * @see [UserInfo]
     * @see [io.agora.avc.core.LocalUserRepository]
     */
    fun getUserToken(): String

    /**
     * The RTM token is a separate entry from the session record returned by getToken.
     */
    fun getRtmToken(): String
    fun setRtmToken(token: String)

    /**
     * Returns the whole session record as a string; the user-name, portrait, inner-info and
     * user-token getters are parsed out of it, so they only return real values once this has been
     * set.
     */
    fun getToken(): String
    fun setToken(token: String)

    /**
     * 麦克风状态（开/关）
     */
    fun isMeAudioOn(): Boolean
    fun setMeAudioOn(on: Boolean)

    /**
     * 摄像头状态（开/关）
     */
    fun isMeVideoOn(): Boolean
    fun setMeVideoOn(on: Boolean)

    fun getDarkThemeMode(): Int
    fun setDarkThemeMode(mode: Int)

    /**
     * APP开发模式
     */
    fun isDevelopMode(): Boolean
    fun setDevelopMode(b: Boolean)

    /**
     * 是否显示欢迎页
     */
    fun isShowWelcomePage(): Boolean
    fun setShowWelcomePage(show: Boolean)

    /**
     * 是否已确认使用条款
     */
    fun isVerifyUsageTerms(): Boolean
    fun setVerifyUsageTerms(verify: Boolean)

    /**
     * 视频分辨率
     */
    fun getResolutionOption(): Int
    fun setResolutionOption(opt: Int)

    /**
     * 是否开启RTC加密，默认开启
     */
    fun isRtcSecure(): Boolean
    fun setRtcSecure(secure: Boolean)

    /**
     * 是否开启小窗模式，默认开启
     */
    fun isSupportPip(): Boolean
    fun setSupportPip(b: Boolean)

    /**
     * 用于设置RTC特殊参数
     */
    fun getRtcParameters(): Set<String>
    fun setRtcParameters(params: Set<String>)

    /**
     * 是否使用测试服务器
     */
    fun isTestServer(): Boolean
    fun setTestServer(test: Boolean)

    /**
     * RTC媒体拷贝开关
     */
    fun isRtcMediaCopy(): Boolean
    fun setRtcMediaCopy(copy: Boolean)

    /**
     * AVC Guid
     */
    fun getAvcGuid(): String
    fun setAvcGuid(guid: String)

    /**
     * Only the groups that have their own clear method are removed; the other preferences are left
     * in place.
     */
    fun clear()
    fun clearToken()

    fun clearAppTips()
    /**
     * 会议室模式
     * @see [RoomMode]等
     */
    fun setRoomMode(mode: Int)
    fun getRoomMode(): Int

    /**
     * app config相关配置信息
     * */
    fun setAppConfig(config: String)
    /**
     * Config is written as a raw string and read back as a parsed object, which is null when
     * nothing usable is stored.
     */
    fun getAppConfig(): AppConfig?

    /**
     * dev config相关配置信息
     * */
    fun setDevConfig(config: String)
    fun getDevConfig(): DevConfig?

    /**
     * 设备通知引导弹窗时间
     * */
    fun setNotificationGuideTime(time: Long)
    /**
     * Both guide-time getters are declared nullable so an implementation can report that no time
     * has been recorded yet.
     */
    fun getNotificationGuideTime(): Long?

    fun getDeviceUuid(): String?
    fun setDeviceUuid(uuid: String)

    /**
     * 横幅通知引导弹窗时间
     * */
    fun setBannerNotificationGuideTime(time: Long)
    fun getBannerNotificationGuideTime(): Long?

    /**
     *  oem 场景下的token
     * */
    fun setOemToken(token: String)
    fun getOemToken():String?

    /**
     * 提示弹框控制
     */
    fun getAppTips(): AppTips?
    fun setAppTips(tips: AppTips?)
}

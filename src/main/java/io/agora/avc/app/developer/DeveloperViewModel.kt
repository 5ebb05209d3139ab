/*
 * Backs the developer screen: onResume reads the test-server flag, developer options and dev
 * config from the two settings stores and posts them to LiveData for the view. Each setter maps a
 * nullable toggle value to a boolean and writes it to a store. Several setters also push the value
 * straight to the room manager. Switching environment instead clears stored credentials, kills the
 * app's other processes and restarts the app. Changes to video stats are also broadcast on the
 * event bus.
 */
package io.agora.avc.app.developer

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import androidx.lifecycle.MutableLiveData
import io.agora.avc.MyApplication
import io.agora.avc.R
import io.agora.avc.base.AppViewModel
import io.agora.avc.bo.DevConfig
import io.agora.avc.bo.UserInfo
import io.agora.avc.common.RoomManager
import io.agora.avc.common.event.EventBus
import io.agora.avc.common.event.EventType
import io.agora.avc.common.event.MessageEvent
import io.agora.avc.prefs.SpLiteProxy
import io.agora.avc.core.AppSettingsStore
import io.agora.avc.core.DeveloperSettings
import io.agora.avc.signin.SignInController
import io.agora.avc.utils.AppUtils
import io.agora.avc.utils.JsonUtils
import io.agora.avc.utils.ToastUtils
import io.agora.logger.LogConverter
import io.agora.logger.Logger
import javax.inject.Inject

class DeveloperViewModel @Inject constructor(
    application: Application,
    appController: RoomManager,
    private val appConfigRepository: AppSettingsStore,
    private val developerRepository: DeveloperSettings,
    private val signInManager: SignInController,
    private val appEventBus: EventBus
) : AppViewModel(application, appController) {
    companion object {
        private const val TAG = "[VM][Developer]"
    }

    /**
     * These three LiveData are filled only in onResume, and the setters below do not refresh them,
     * so the view sees new stored values on its next resume.
     */
    val testServerLiveData = MutableLiveData<Boolean>()

    val optionsLiveData = MutableLiveData<DeveloperOptions>()

    val configLiveData = MutableLiveData<DevConfig>()

    /**
     * Kill all remaining processes except this
     */
    private fun killChildProcesses() {
        Logger.i(TAG, "call kill child process")
        val am = getApplication<MyApplication>().getSystemService(
            Context.ACTIVITY_SERVICE
        ) as ActivityManager
        val runningAppProcesses = am.runningAppProcesses
        // Kill remaining process except this
        for (info in runningAppProcesses) {
            // Skips its own pid so this process survives to call restartApp afterwards.
            if (info.pid != Process.myPid()) {
                Logger.i(TAG, "kill process:" + info.processName)
                Process.killProcess(info.pid)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onResume() {
        super.onResume()
        // postValue hands the value to the main thread asynchronously, so observers receive it
        // after this method returns.
        testServerLiveData.postValue(appConfigRepository.isTestServer())
        optionsLiveData.postValue(developerRepository.getDeveloperConfig())
        configLiveData.postValue(appConfigRepository.getDevConfig())
    }

    /**
     * 更改应用环境
     */
    fun changeEnvironment() {
        Logger.i(TAG, "change app environment")
        // Toggles relative to SpLiteProxy's current flag, not appConfigRepository.isTestServer();
        // token and tips are cleared before the restart so neither carries over to the other
        // environment.
        appConfigRepository.setTestServer(SpLiteProxy.AppEnvironment.isTestServer().not())
        appConfigRepository.clearToken()
        appConfigRepository.clearTips()
        // 清理其他进程
        killChildProcesses()
        // 重启应用
        AppUtils.restartApp(true)
    }

    /**
     * 切换RTM观测链接
     */
    fun setRtmEnabled(b: Boolean?) {
        // The stored and applied value is the inverse of b, with null treated as false: true gives
        // false, false gives true, null gives true. The metadata, data channel and last mile
        // setters use the same mapping.
        Logger.i(TAG, "set rtm ${LogConverter.connected(b?.not() ?: true)}")
        developerRepository.setRtmEnabled(b?.not() ?: true)
        appController.connectRtmLink(b?.not() ?: true)
    }

    /**
     * 是否启用metadata回调
     */
    fun setRtcMetadataEnabled(b: Boolean?) {
        Logger.i(TAG, "set rtc metadata ${LogConverter.enable(b?.not() ?: true)}")
        developerRepository.setRtcMetadataEnabled(b?.not() ?: true)
        appController.useMetaData(b?.not() ?: true)
    }

    /**
     * 是否启用dataChannel
     */
    fun setRtcDataChannelEnabled(b: Boolean?) {
        Logger.i(TAG, "set rtc dataChannel ${LogConverter.enable(b?.not() ?: true)}")
        developerRepository.setDataChannelEnabled(b?.not() ?: true)
        appController.useDataChannel(b?.not() ?: true)
    }

    /**
     * 房间安全认证
     */
    fun setRoomSecure(b: Boolean?) {
        Logger.i(TAG, "set room secure ${LogConverter.enable(b ?: false)}")
    }

    /**
     * 测试java层崩溃
     */
    fun logTestCrash() {
        Logger.e(TAG, "test java crash!")
    }

    /**
     * 是否显示最后一公里统计
     */
    fun setLastMileTest(b: Boolean?) {
        Logger.i(TAG, "set last mile test ${LogConverter.enable(b?.not() ?: true)}")
        developerRepository.setLastMileEnabled(b?.not() ?: true)
    }

    /**
     * 是否显示数据统计
     */
    fun setVideoStats(b: Boolean?) {
        // Unlike the inverted setters above, b is used as is and null means false.
        Logger.i(TAG, "set video stats ${LogConverter.visible(b ?: false)}")
        developerRepository.setShowVideoData(b ?: false)
        appController.showMediaStatics(b ?: false)
        // Runs after the store write because the event carries a fresh read of the developer
        // config.
        postDeveloperOptionsEvent()
    }

    /**
     * 是否显示视频码率
     */
    fun setVideoRate(b: Boolean?) {
        Logger.i(TAG, "set video rate ${LogConverter.visible(b ?: false)}")
        developerRepository.setVideoRateEnabled(b ?: false)
    }

    /**
     * 更改媒体背景颜色
     */
    fun changeMediaBackgroundColor(b: Boolean?) {
        Logger.i(TAG, "change media background color")
        developerRepository.setChangeVideoBackground(b ?: false)
    }

    /**
     * 是否自动登录企业微信
     */
    fun autoLoginWeWork(b: Boolean?) {
        Logger.i(TAG, "Log in to WeWork automatically,login:$b")
        // A token that is missing or not parseable as UserInfo shows a toast and returns before
        // anything is stored or changed.
        JsonUtils.fromJson(SpLiteProxy.AppEnvironment.getToken(), UserInfo::class.java)
            ?: run {
                ToastUtils.showShort(getApplication<MyApplication>().getString(R.string.avc_media_token_error))
                return
            }
        developerRepository.setWeWorkLoginEnabled(b ?: false)
        // Only an explicit true enables; false and null both disable.
        if (b == true) {
            signInManager.enableWeWork()
        } else {
            signInManager.disableWeWork()
        }
    }

    /**
     * 是否显示质量报告
     */
    fun setQualityReport(b: Boolean?) {
        Logger.i(TAG, "set quality report ${LogConverter.visible(b ?: false)}")
        developerRepository.setQualityReportEnabled(b ?: false)
    }

    /**
     * 设置wifiAp开关
     */
    fun setWifiApOpened(b: Boolean?) {
        Logger.i(TAG, "set wifiAp opened:$b")
        // Read-modify-write keeps the other DevConfig fields as stored and changes only wifiAp.
        val config = appConfigRepository.getDevConfig()
        config.wifiAp = b ?: false
        appConfigRepository.setDevConfig(config)
        appController.setSdkApQos(b ?: false)
    }

    /**
     * 发送开发者选项变更事件
     */
    fun postDeveloperOptionsEvent() {
        // The event type is sent as the enum's ordinal, so reordering EventType changes the number
        // receivers see.
        appEventBus.post(
            MessageEvent(
                EventType.DEVELOPER_OPTIONS_EVENT.ordinal,
                developerRepository.getDeveloperConfig()
            )
        )
    }

    /**
     * Set network evaluation
     */
    fun setNetworkEvaluation(b: Boolean?) {
        // null is stored and applied as false.
        Logger.i(TAG, "change network evaluation:$b")
        developerRepository.setNetworkEvaluationEnabled(b ?: false)
        appController.setLogNetworkEvaluationDetail(b ?: false)
    }
}

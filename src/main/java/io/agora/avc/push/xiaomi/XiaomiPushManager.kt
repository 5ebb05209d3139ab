/*
 * Ties the MiPush client's lifecycle to the hooks of BasePushManager and passes the other four
 * collaborators to that base unchanged. init registers with the application context and the app's
 * id and key, and release unregisters. dispatchCall passes call data to the base class's
 * onIncomingCall, and channel is overridden with the provider name. init returns nothing about the
 * outcome; the registration id arrives later along the path described on the class.
 */
package io.agora.avc.push.xiaomi

import android.app.Application
import com.agora.valoran.bean.IncomingData
import com.xiaomi.mipush.sdk.MiPushClient
import io.agora.avc.common.event.EventBus
import io.agora.avc.common.media.MediaPlayApi as PlayerControl
import io.agora.avc.manager.upgrade.AppUpgradeManager
import io.agora.avc.push.BasePushManager
import io.agora.avc.push.PushDataSource
import io.agora.logger.Logger

/**
 * Push through Xiaomi's MiPush. Registering hands the registration id to MiPushMessageReceiver,
 * which passes it through MiPushMessageService to uploadToken; pass-through call messages reach
 * onIncomingCall the same way.
 */
class XiaomiPushManager(
    private val application: Application,
    dataRepository: PushDataSource,
    appEventBus: EventBus,
    mediaPlayer: PlayerControl,
    appUpgradeManager: AppUpgradeManager
) : BasePushManager(dataRepository, appEventBus, mediaPlayer, appUpgradeManager) {

    override val channel = PROVIDER_NAME

    override fun init() {
        Logger.i(TAG, "register mi push")
        MiPushClient.registerPush(application, APP_ID, APP_KEY)
    }

    override fun release() {
        Logger.i(TAG, "unregister mi push")
        MiPushClient.unregisterPush(application)
    }

    override fun dispatchCall(incomingData: IncomingData) {
        // Forwards without any filtering, so every IncomingData given here reaches onIncomingCall.
        onIncomingCall(incomingData)
    }

    companion object {
        private const val TAG = "XiaomiPushManager"

        private const val PROVIDER_NAME = "xiaomi"

        private const val APP_ID = "YOUR_MI_PUSH_APP_ID"
        private const val APP_KEY = "YOUR_MI_PUSH_APP_KEY"
    }
}

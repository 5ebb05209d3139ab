/*
 * Plugs Huawei push into the shared push flow of BasePushManager. init() fetches the token for the
 * app id and scope and, when it is non-empty, hands it to uploadToken. release() deletes that
 * token, and an incoming call goes straight to onIncomingCall. Both token calls run on the RxJava
 * io scheduler and only log their failures, so an error never reaches the caller.
 */
package io.agora.avc.push.hms

import com.agora.valoran.bean.IncomingData
import com.huawei.hms.aaid.HmsInstanceId
import io.agora.avc.common.event.EventBus
import io.agora.avc.common.media.MediaPlayApi as PlayerControl
import io.agora.avc.manager.upgrade.AppUpgradeManager
import io.agora.avc.push.BasePushManager
import io.agora.avc.push.PushDataSource
import io.agora.logger.Logger
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Push through Huawei's HMS. The token is fetched off the main thread, as HMS requires, and
 * uploaded; HuaweiMessageService uploads the later ones.
 */
class HmsPushManager(
    dataRepository: PushDataSource,
    appEventBus: EventBus,
    mediaPlayer: PlayerControl,
    appUpgradeManager: AppUpgradeManager
) : BasePushManager(dataRepository, appEventBus, mediaPlayer, appUpgradeManager) {

    override val channel = PROVIDER_NAME

    override fun init() {
        Observable.fromCallable { HmsInstanceId.getInstance(context).getToken(APP_ID, TOKEN_SCOPE) }
            .subscribeOn(Schedulers.io())
            .subscribe({ token ->
                // An empty token is delivered later to HuaweiMessageService instead.
                if (token.isNotEmpty()) {
                    uploadToken(token)
                }
            }, { Logger.e(TAG, "failed to get hms token", it) })
    }

    override fun release() {
        // Deleting uses the same app id and scope as init(), so it removes the token that init()
        // requested.
        Observable.fromCallable { HmsInstanceId.getInstance(context).deleteToken(APP_ID, TOKEN_SCOPE) }
            .subscribeOn(Schedulers.io())
            .subscribe({ Logger.i(TAG, "hms token deleted") }, { Logger.e(TAG, "failed to delete hms token", it) })
    }

    override fun dispatchCall(incomingData: IncomingData) {
        // No Huawei-specific handling: the call data passes to the base class unchanged.
        onIncomingCall(incomingData)
    }

    companion object {
        private const val TAG = "HmsPushManager"

        private const val PROVIDER_NAME = "huawei"

        private const val APP_ID = "YOUR_HMS_APP_ID"
        private const val TOKEN_SCOPE = "HCM"
    }
}

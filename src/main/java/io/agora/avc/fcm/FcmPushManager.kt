/*
 * Subclasses BasePushManager for the push channel named by PROVIDER_NAME. It passes its data
 * source, event bus, media player and upgrade manager straight to the base constructor. The
 * remaining methods have empty bodies, so calling them has no effect.
 */
package io.agora.avc.fcm

import com.agora.valoran.bean.IncomingData
import io.agora.avc.common.event.EventBus
import io.agora.avc.common.media.MediaPlayApi as PlayerControl
import io.agora.avc.manager.upgrade.AppUpgradeManager
import io.agora.avc.push.BasePushManager
import io.agora.avc.push.PushDataSource

class FcmPushManager(
    private val dataRepository: PushDataSource,
    private val appEventBus: EventBus,
    private val mediaPlayer: PlayerControl,
    private val appUpgradeManager: AppUpgradeManager,
) : BasePushManager(
    dataRepository,
    appEventBus,
    mediaPlayer,
    appUpgradeManager
) {

    /**
     * This overrides the base channel with the companion's provider name.
     */
    override val channel = PROVIDER_NAME

    fun clearRequest() {

    }

    override fun dispatchCall(incomingData: IncomingData) {

    }

    fun removeRequest(token: String) {

    }

    fun stopRinging() {

    }

    companion object {
        private const val TAG2 = "FcmPushManagerImpl"

        private const val PROVIDER_NAME = "google"
    }
}

/*
 * Listens for connectivity broadcasts and turns each change of network type into a NetWorkInfo
 * event on the app event bus. register installs a lambda on the shared receiver and then registers
 * that receiver with the application; unregister undoes both. The last seen type and connected
 * flag are kept so that repeated broadcasts are dropped and reconnects can be flagged.
 */
package io.agora.avc.manager.network

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import io.agora.avc.common.event.EventBus
import io.agora.avc.common.event.EventType
import io.agora.avc.common.event.MessageEvent
import io.agora.avc.utils.NetworkUtils
import io.agora.avc.utils.NetworkUtils.NetworkType
import io.agora.logger.Logger
import javax.inject.Inject

/**
 *  network manager
 *  mainly use to handle network change
 *
 */

class NetWorkManager @Inject constructor(
    private val application: Application,
    private val appEventBus: EventBus
) : NetworkListener {

    private var lastNetworkType: NetworkType? = null
    private var lastConnected: Boolean? = null

    override fun register() {
        receiver.setListener listener@{ _: Context?, intent: Intent? ->
            if ("android.net.conn.CONNECTIVITY_CHANGE" == intent?.action) {
                val networkType = NetworkUtils.getNetworkType()
                // A broadcast whose type matches the previous one posts nothing. The first
                // broadcast always passes, because lastNetworkType starts as null.
                if (networkType == lastNetworkType) {
                    return@listener
                }
                lastNetworkType = networkType
                val connected: Boolean = networkType != NetworkType.NETWORK_NO
                // For example, NETWORK_NO followed by WIFI gives true. So does the first connected
                // event after construction, since lastConnected is null then.
                val reConnected = connected != lastConnected && connected
                lastConnected = connected
                val netWorkInfo = NetWorkInfo(connected, reConnected, networkType)
                Logger.i(
                    TAG,
                    "net work changed, connected = ${netWorkInfo.connected}, reConnected = $reConnected, netWorkType = $networkType"
                )
                // The event id is the ordinal of the event type, not the enum itself.
                appEventBus.post(MessageEvent(EventType.NET_WORK_CHANGED_EVENT.ordinal, netWorkInfo))
            }
        }
        application.registerReceiver(receiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
    }

    override fun unregister() {
        // This must follow a matching register call, because Android rejects unregistering a
        // receiver that is not registered.
        application.unregisterReceiver(receiver)
        receiver.setListener(null)
    }

    companion object {
        const val TAG = "[COMM][NetWorkManager]"
        /**
         * The receiver lives in the companion, so every instance shares it, and a later register
         * replaces the earlier listener.
         */
        private val receiver = NetWorkReceiver()
    }
}

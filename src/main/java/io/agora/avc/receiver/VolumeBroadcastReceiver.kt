/*
 * Logs each received broadcast and passes it straight to an optional callback, which gets the raw
 * intent, possibly null.
 */
package io.agora.avc.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.agora.logger.Logger

class VolumeBroadcastReceiver : BroadcastReceiver() {

    companion object {
        private const val TAG = "[Comm][VolumeBroadcast]"

        const val ACTION_VOLUME_CHANGED = "android.media.VOLUME_CHANGED_ACTION"
    }

    /**
     * onReceive does no action filtering, so the registering code's intent filter decides what
     * reaches this callback; with no callback set, broadcasts are only logged.
     */
    var callback: ((Intent?) -> Unit)? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.i(TAG, "on volume changed")
        callback?.invoke(intent)
    }
}

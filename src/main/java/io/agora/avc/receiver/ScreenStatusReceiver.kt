/*
 * Relays the system screen-on and screen-off broadcasts to one listener as a boolean; any other
 * action is logged and ignored.
 */
package io.agora.avc.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.agora.logger.Logger

class ScreenStatusReceiver : BroadcastReceiver() {


    companion object {
        private const val TAG = "[Comm][ScreenStatus]"

        /**
         * Android delivers these two actions only to receivers registered at runtime, so this
         * receiver must be registered in code with a filter for them.
         */
        const val ACTION_SCREEN_ON = Intent.ACTION_SCREEN_ON
        const val ACTION_SCREEN_OFF = Intent.ACTION_SCREEN_OFF

    }

    interface ScreenStatusListener {
        fun onScreenStatusChanged(isOn: Boolean)
    }

    /**
     * Holds a single listener; setScreenStatusListener replaces any earlier one, and broadcasts
     * that arrive before it is set are dropped.
     */
    private var listener: ScreenStatusListener? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.i(TAG, "screen status changed,new status:${intent?.action}")
        if (ACTION_SCREEN_ON == intent?.action){
            listener?.onScreenStatusChanged(true)
        }else if(ACTION_SCREEN_OFF == intent?.action){
            listener?.onScreenStatusChanged(false)
        }
    }

    fun setScreenStatusListener(listener: ScreenStatusListener) {
        this.listener = listener
    }

}

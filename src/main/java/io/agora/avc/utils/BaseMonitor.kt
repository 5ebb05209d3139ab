package io.agora.avc.utils

import android.content.Context
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import io.agora.avc.MyApplication

/**
 * Base of the monitors that watch the phone's call state through one PhoneStateListener.
 */
open class BaseMonitor {
    private var listener: PhoneStateListener? = null

    private fun telephonyManager() =
        MyApplication.app.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    /**
     * Starts delivering call-state changes to [listener]; a listener registered before is
     * replaced.
     */
    @Suppress("DEPRECATION")
    protected fun registerListener(listener: PhoneStateListener) {
        stopListening()
        this.listener = listener
        telephonyManager()?.listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
    }

    @Suppress("DEPRECATION")
    open fun stopListening() {
        listener?.let { telephonyManager()?.listen(it, PhoneStateListener.LISTEN_NONE) }
        listener = null
    }
}

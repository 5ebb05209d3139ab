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
     * replaced, and one that is registered already stays as it is.
     */
    @Suppress("DEPRECATION")
    protected fun registerListener(listener: PhoneStateListener) {
        // Passing the same listener again does nothing, which avoids duplicate callbacks.
        if (listener === this.listener) return
        // The previous listener is removed first, so only one listener ever receives call states.
        stopListening()
        this.listener = listener
        // From Android 12 the call state needs READ_PHONE_STATE; without it nothing is watched.
        try {
            telephonyManager()?.listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
        } catch (e: SecurityException) {
            // The listener is not kept, so stopListening will not try to remove something that was
            // never registered.
            this.listener = null
        }
    }

    @Suppress("DEPRECATION")
    open fun stopListening() {
        // LISTEN_NONE detaches the listener. This does nothing when no listener is registered.
        listener?.let { telephonyManager()?.listen(it, PhoneStateListener.LISTEN_NONE) }
        listener = null
    }
}

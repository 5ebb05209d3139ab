/*
 * A broadcast receiver that hands every broadcast to a replaceable callback and does nothing while
 * none is set.
 */
package io.agora.avc.manager.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * network receiver
 *
 */
class NetWorkReceiver : BroadcastReceiver() {
    private var listener: ((Context?, Intent?) -> Unit)? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        listener?.invoke(context, intent)
    }

    /**
     * Passing null detaches the callback, so later broadcasts are ignored.
     */
    fun setListener(listener: ((Context?, Intent?) -> Unit)?) {
        this.listener = listener
    }
}

package io.agora.avc.utils

import android.os.Handler
import android.os.Looper

object MainThreadRunner {
    /**
     * The Handler is only created the first time a block is posted from another thread.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Runs [block] at once when called on the main thread, otherwise posts it there.
     */
    fun runOnMainThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Runs synchronously, so the caller sees the block's effects as soon as this returns.
            block()
        } else {
            handler.post(block)
        }
    }
}

/*
 * Passes a click to onAntiShakeClicked only when more than 500 ms have passed since the previous
 * click; onClick asks isFastDoubleClick first and drops the click otherwise.
 */
package io.agora.avc.click

import android.view.View
import io.agora.logger.Logger

abstract class AntiShakeClickListener : View.OnClickListener {
    private var delayTime = 500
    private var lastClickTime: Long = 0

    private fun isFastDoubleClick(): Boolean {
        val time = System.currentTimeMillis()
        // Both branches reset lastClickTime, so a steady burst stays blocked: with clicks at 1000,
        // 1300 and 1700 ms, only the first passes.
        return if (time - lastClickTime > delayTime) {
            lastClickTime = System.currentTimeMillis()
            false
        } else {
            lastClickTime = System.currentTimeMillis()
            Logger.d(TAG, "discard quick click events")
            true
        }
    }

    abstract fun onAntiShakeClicked(v: View?)

    override fun onClick(v: View?) {
        if (!isFastDoubleClick()) {
            onAntiShakeClicked(v)
        }
    }

    companion object {
        private const val TAG = "[UI][AntiShakeClick]"
    }
}

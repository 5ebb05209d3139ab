/*
 * Calls onMultiClick on the sixth and each later click while every gap stays within 2000 ms; a
 * longer pause resets the count, so that click counts as the first.
 */
package io.agora.avc.click

import android.view.View

/**
 * Desc - the listener will be triggerd if more than 5 quick clicks
 */
abstract class MultiClickListener : View.OnClickListener {
    private var lastClickTime: Long = 0
    private var clickCount = 0

    abstract fun onMultiClick(v: View?)

    override fun onClick(v: View?) {
        if (System.currentTimeMillis() - lastClickTime > 2000) {
            clickCount = 0
        }
        clickCount++
        if (clickCount > 5) {
            onMultiClick(v)
        }
        lastClickTime = System.currentTimeMillis()
    }

    companion object {
        private const val TAG = "[UI][AntiShakeClick]"
    }
}

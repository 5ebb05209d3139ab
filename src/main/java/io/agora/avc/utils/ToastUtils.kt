/*
 * Routes every toast through one private show that skips empty text, then on the main thread
 * cancels the toast kept in current and stores the new one.
 */
package io.agora.avc.utils

import android.widget.Toast
import androidx.annotation.StringRes
import io.agora.avc.MyApplication

/**
 * Toasts from any thread; a new toast replaces the one still showing.
 */
object ToastUtils {
    private var current: Toast? = null

    fun showShort(text: CharSequence?) = show(text, Toast.LENGTH_SHORT)

    fun showShort(@StringRes resId: Int) = showShort(StringUtils.getString(resId))

    fun showToast(@StringRes resId: Int) = showShort(resId)

    fun show(@StringRes resId: Int) = showShort(resId)

    /**
     * Errors stay up longer.
     */
    fun showError(@StringRes resId: Int) = show(StringUtils.getString(resId), Toast.LENGTH_LONG)

    private fun show(text: CharSequence?, duration: Int) {
        // Null or empty text shows nothing and leaves any current toast up.
        if (text.isNullOrEmpty()) return
        MainThreadRunner.runOnMainThread {
            current?.cancel()
            current = Toast.makeText(MyApplication.app, text, duration).also { it.show() }
        }
    }
}

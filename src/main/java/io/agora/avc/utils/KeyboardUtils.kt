package io.agora.avc.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import io.agora.avc.MyApplication

object KeyboardUtils {

    private fun imm(context: Context) =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    fun hideSoftInput(view: View) {
        imm(view.context).hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideSoftInput(activity: Activity) {
        // If no view has focus, the decor view's window token still reaches the window.
        val view = activity.currentFocus ?: activity.window.decorView
        imm(activity).hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideKeyboard(view: View) = hideSoftInput(view)

    /**
     * Asks for the soft keyboard for the focused input of the foreground window.
     */
    @Suppress("DEPRECATION")
    fun showKeyboard() {
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly. Because this toggles, a
        // keyboard that is already shown gets hidden.
        imm(MyApplication.app).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    /**
     * The keyboard counts as shown when it hides more of the window than the navigation bar
     * could (over 100dp).
     */
    fun isSoftInputVisible(activity: Activity): Boolean {
        val decorView = activity.window.decorView
        val visible = Rect()
        decorView.getWindowVisibleDisplayFrame(visible)
        // For example, at density 3.0 the threshold is 300 px.
        return decorView.rootView.height - visible.bottom > DensityUtils.dp2px(100f)
    }
}

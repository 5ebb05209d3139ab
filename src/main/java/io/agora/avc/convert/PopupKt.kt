/*
 * Shows text or tip popups anchored to a target view. Both functions compute a point at the view's
 * horizontal centre and one of its vertical edges, then pass it with a direction code to the
 * popup's showAtLocation.
 */
package io.agora.avc.convert

import android.app.Activity
import android.view.View
import android.widget.PopupWindow
import androidx.annotation.StringRes
import io.agora.avc.utils.StringUtils
import io.agora.avc.widget.TextPopupWindow
import io.agora.avc.widget.TipPopupWindow

fun showTipPopup(
    activity: Activity, target: View, @StringRes stringRes: Int,
    direction: Int = 1, dismissListener: PopupWindow.OnDismissListener? = null
) {
    val location = intArrayOf(0, 0)
    target.getLocationOnScreen(location)
    // Screen coordinates of the view's bottom centre, e.g. a view at (100, 400) sized 80×40 gives
    // (140, 440).
    location[0] += target.width / 2
    location[1] += target.height
    TextPopupWindow(activity, StringUtils.getString(stringRes)).also { popup ->
        popup.showAtLocation(location, direction)
        if (dismissListener != null) {
            popup.setOnDismissListener { dismissListener.onDismiss() }
        }
    }
}

inline fun showTipPopupAt(
    target: View,
    direction: Int = 1,
    initPop: () -> TipPopupWindow
) {
    val location = intArrayOf(0, 0)
    target.getLocationInWindow(location)
    location[0] += target.width / 2
    // Direction 1 moves y to the bottom edge; any other value moves it one view height above the
    // top edge. Coordinates here are window-relative, unlike showTipPopup.
    if (direction == 1) location[1] += target.height
    else location[1] -= target.height
    initPop(
    ).showAtLocation(location, direction)
}

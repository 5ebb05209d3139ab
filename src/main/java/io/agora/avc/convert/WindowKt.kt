/*
 * Shows or hides the status and navigation bars of an activity or window through the AndroidX
 * insets controller. Each visibility call also sets swipe-to-reveal transient behaviour, so hidden
 * bars can be pulled back for a moment. setImmersiveMode instead ORs legacy system-UI flags into
 * the decor view's current flags without clearing any.
 */
package io.agora.avc.convert

import android.app.Activity
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

fun Activity.setStatusBarsVisible(isVisible: Boolean) {
    // A null window turns the call into a no-op.
    this.window?.setStatusBarsVisible(isVisible)
}

fun Activity.setNavigationBarsVisible(isVisible: Boolean) {
    this.window?.setNavigationBarsVisible(isVisible)
}

fun Window.setStatusBarsVisible(isVisible: Boolean) {
    setSystemBarsVisible(WindowInsetsCompat.Type.statusBars(), isVisible)
}

fun Window.setNavigationBarsVisible(isVisible: Boolean) {
    setSystemBarsVisible(WindowInsetsCompat.Type.navigationBars(), isVisible)
}

fun Window.setSystemBarsVisible(type: Int, isVisible: Boolean) {
    val controller = WindowCompat.getInsetsController(this, this.decorView)
    controller?.apply {
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        if (isVisible) {
            show(type)
        } else {
            hide(type)
        }
    }
}

fun Window.setImmersiveMode() {
    decorView.systemUiVisibility = decorView.systemUiVisibility or
            // LAYOUT_HIDE_NAVIGATION lays content out as if the navigation bar were hidden but
            // does not hide it; repeated calls add nothing new.
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
}

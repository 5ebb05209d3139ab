package io.agora.avc.utils

import android.view.Window
import android.view.WindowManager

object WindowUtils {

    /**
     * Lays out a sheet dialog's window for the screen orientation. The window fills the screen in
     * both; in portrait the sheet covers the meeting and the background is dimmed, in landscape
     * the sheet takes one side and the meeting beside it stays undimmed.
     */
    fun setPortraitMode(window: Window, portrait: Boolean) {
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // Flags stay on the window across calls, so the dim added in portrait has to be cleared
        // again for landscape.
        if (portrait) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }
}

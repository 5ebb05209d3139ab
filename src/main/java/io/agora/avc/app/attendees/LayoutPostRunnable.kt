package io.agora.avc.app.attendees

import android.view.View

/**
 * 布局完成后，若存在底部面板布局，则交给 fragment 进行同步。
 *
 * After layout, hands the fragment's bottom sheet layout, if present, back to the fragment for syncing.
 */
class LayoutPostRunnable(private val view: View, val fragment: AttendeesFragment) :
    Runnable {
    override fun run() {
        // Runs only once posted after layout; with no bottom sheet layout it does nothing.
        fragment.bottomSheetOf()?.apply(fragment::syncBottomMarginFor)
    }
}

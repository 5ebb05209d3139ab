/*
 * True when no layout is pending for this view, or for any ancestor when not mid-layout.
 */
package io.agora.avc.convert

import android.view.View

fun View.isLayoutIdle(): Boolean {
    if (isInLayout) return !isLayoutRequested
    var parent = parent
    while (parent != null) {
        if (parent.isLayoutRequested) {
            return false
        }
        parent = parent.parent
    }
    return true
}

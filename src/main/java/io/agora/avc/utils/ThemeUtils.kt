/*
 * Reads night mode from a Context's configuration and resolves theme attributes to their raw data.
 */
package io.agora.avc.utils

import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue

object ThemeUtils {
    fun isNightMode(context: Context?): Boolean {
        // A null context falls back to UI_MODE_NIGHT_NO, so the result is false.
        val mode = context?.resources?.configuration?.uiMode ?: Configuration.UI_MODE_NIGHT_NO
        val nightMode = mode and Configuration.UI_MODE_NIGHT_MASK
        return nightMode == Configuration.UI_MODE_NIGHT_YES
    }

    fun getThemeAttr(context: Context, attrId: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attrId, value, true)
        return value.data
    }
}

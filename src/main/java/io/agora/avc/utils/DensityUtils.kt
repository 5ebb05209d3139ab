package io.agora.avc.utils

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * dp to pixel conversion with the display density of the device.
 */
object DensityUtils {

    @JvmStatic
    fun dp2px(dpValue: Float): Int = (dpValue * Resources.getSystem().displayMetrics.density).roundToInt()

    @JvmStatic
    fun dpToPx(dpValue: Float): Int = dp2px(dpValue)
}

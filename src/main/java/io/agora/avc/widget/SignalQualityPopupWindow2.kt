/*
 * Shows a fuller last-mile report in a tip popup: a quality label and color, round-trip time, and
 * loss, jitter and bandwidth in each direction. getCustomView fills the lazily inflated binding
 * from the constructor's lastMile and widens the base container to 94% of the screen width.
 * setData can be called again with new data, but it does not store that argument, so a later
 * getCustomView redraws from the constructor value.
 */
package io.agora.avc.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.updateLayoutParams
import io.agora.avc.R
import io.agora.avc.bo.LastMile
import io.agora.avc.databinding.AvcPopSignalQuality2Binding
import io.agora.avc.utils.ScreenUtils
import io.agora.avc.utils.StringUtils
import io.agora.avc.utils.ThemeUtils

class SignalQualityPopupWindow2(
    activity: Activity,
    private var lastMile: LastMile? = null
) : TipPopupWindow(activity) {
    private val binding by lazy {
        AvcPopSignalQuality2Binding.inflate(LayoutInflater.from(activity))
    }

    /**
     * Uses the same level mapping as the other signal popup: 1 or 2 is good, 3 is poor, 4 or 5 is
     * bad, and anything else is unknown. Each label is paired with a theme color that is passed to
     * setTextColor.
     */
    private fun getQuality(quality: Int): Pair<Int, Int> {
        return when (quality) {
            1, 2 -> {
                Pair<Int, Int>(
                    R.string.avc_media_quality_good, ThemeUtils.getThemeAttr(
                        activity,
                        R.attr.avc_signalGoodColor
                    )
                )
            }
            3 -> {
                Pair<Int, Int>(
                    R.string.avc_media_quality_poor, ThemeUtils.getThemeAttr(
                        activity,
                        R.attr.avc_signalSoftColor
                    )
                )
            }
            4, 5 -> {
                Pair<Int, Int>(
                    R.string.avc_media_quality_bad, ThemeUtils.getThemeAttr(
                        activity,
                        R.attr.avc_signalPoorColor
                    )
                )
            }
            else -> {
                Pair<Int, Int>(
                    R.string.avc_media_quality_unknown, ThemeUtils.getThemeAttr(
                        activity,
                        R.attr.avc_signalUnknownColor
                    )
                )
            }
        }
    }

    /**
     * Divides by 1000 as a float and truncates toward zero, so 1999 bps gives 1 kbps and 999 bps
     * gives 0.
     */
    private fun bpsConvertkbps(bps: Int):Int{
        return    (bps/1000F).toInt()
    }

    override fun getCustomView(): View {
        setData(lastMile)
        // Relies on container already having layout params; on a screen 1080 pixels wide, the
        // width becomes 1015 (1015.2 truncated).
        this.container.updateLayoutParams {
            width = (ScreenUtils.getScreenWidth() * 0.94f).toInt()
        }
        return binding.root
    }

    fun setData(lastMile: LastMile?) {
        lastMile?.let {
            val pair = getQuality(it.quality)
            binding.qualityText.text = StringUtils.getString(pair.first)
            binding.qualityText.setTextColor(pair.second)
            // A value of -1 marks missing data in every field below and shows a dash. Only the RTT
            // text keeps a leading space, in both cases.
            binding.rttText.text =  if (it.rtt == -1) " -" else  " ${it.rtt}ms"
            binding.upLossText.text =
                if (it.upLossRate == -1) "-" else "${it.upLossRate}%"
            binding.downLossText.text =
                if (it.downLossRate == -1) "-" else "${it.downLossRate}%"
            binding.upJitterText.text =
                if (it.upJitter == -1) "-" else "${it.upJitter}ms"
            binding.downJitterText.text =
                if (it.downJitter == -1) "-" else "${it.downJitter}ms"
            // Bandwidth arrives in bps and is shown in kbps, so 256000 becomes "256kbps".
            binding.upBandwidthText.text =
                if (it.upBandWidth == -1) "-" else "${bpsConvertkbps(it.upBandWidth)}kbps"
            binding.downBandwidthText.text =
                if (it.downBandWidth == -1) "-" else "${bpsConvertkbps(it.downBandWidth)}kbps"
        }
    }
}

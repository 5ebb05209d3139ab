/*
 * Fills a tip popup with a snapshot of network state: business connection status, a quality label
 * in a matching color, latency and packet loss. The view binding is inflated lazily on first use.
 * Both getCustomView and setNetWorkSignal rerun setData, so assigning a new signal rewrites the
 * views in place. While networkSignal is null, nothing is written and the layout keeps its own
 * defaults.
 */
package io.agora.avc.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isGone
import io.agora.avc.R
import io.agora.avc.bo.NetworkSignal
import io.agora.avc.databinding.AvcPopSignalQualityBinding
import io.agora.avc.utils.StringUtils
import io.agora.avc.utils.ThemeUtils

class SignalQualityPopupWindow(
    activity: Activity,
    var networkSignal: NetworkSignal? = null
) : TipPopupWindow(activity) {
    private val binding by lazy {
        AvcPopSignalQualityBinding.inflate(LayoutInflater.from(activity))
    }

    /**
     * Maps a quality level to a string resource and a theme color: 1 or 2 is good, 3 is poor, 4 or
     * 5 is bad, and any other value, such as 0 or 6, is unknown. For example, 3 gives the poor
     * string with avc_signalSoftColor.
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

    private fun setData() {
        networkSignal?.let {
            binding.messageText.text =
                activity.getString(
                    if (it.bizConnected) R.string.avc_room_rtm_connected else R.string.avc_room_rtm_disconnected
                )
            val pair = getQuality(it.quality)
            binding.signalQualityText.text = StringUtils.getString(pair.first)
            binding.signalQualityText.setTextColor(pair.second)
            // A latency of -1, or anything above 200, shows a dash: 200 shows "200ms", while 201
            // shows " -".
            binding.latencyText.text = if (it.lastMileDelay == -1 ||  it.lastMileDelay > 200) " -" else "${it.lastMileDelay}ms"
            // A loss rate of -1 means no data and shows "-". Otherwise the percent is followed by
            // the receive or send label, so a down loss of 3 gives "3% " plus the receive string.
            binding.packetReceiveText.text =
                if (it.downLossRate == -1) "-" else "${it.downLossRate}% ${activity.getString(R.string.avc_media_receive)}"
            binding.packetSendText.text =
                if (it.upLossRate == -1) "-" else "${it.upLossRate}% ${activity.getString(R.string.avc_media_send)}"
            // The RTC group is hidden when bizConnected is false and shown when it is true.
            binding.groupRtc.isGone = if (it.bizConnected) false else true
        }
    }

    override fun getCustomView(): View {
        setData()
        return binding.root
    }

    fun setNetWorkSignal(networkSignal: NetworkSignal) {
        this.networkSignal = networkSignal
        setData()
    }

}

/*
 * Shows network quality as one of five signal icons, or a disconnected icon while bizConnected is
 * false. setQuality stores the new value even while disconnected, so setting bizConnected back to
 * true redraws the last quality by forcing setQuality past its equality check. A view inflated
 * from XML starts on the unknown icon.
 */
package io.agora.avc.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import io.agora.avc.R

class AvcSignalQualityImageView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var styleType = 0
    private var idResPoor: Int
    private var idResSoft: Int
    private var idResGood: Int
    private var idResUnknown: Int
    private var idResDown: Int
    private var quality = 0

    // The initial true does not run this setter; only later assignments change the icon.
    var bizConnected = true
        set(value) {
            field = value
            if (value) {
                setQuality(quality, true)
            } else {
                setImageResource(R.drawable.avc_ic_network_disconnected)
            }
        }

    fun getQuality(): Int = quality

    override fun onFinishInflate() {
        super.onFinishInflate()
        setImageResource(idResUnknown)
    }

    // Repeating the current value does nothing unless refreshForce is set, so calling
    // setQuality(3) twice draws only once.
    fun setQuality(quality: Int, refreshForce: Boolean = false) {
        if (this.quality == quality && !refreshForce) {
            // Unchanged and not forced
            return
        }

        this.quality = quality
        // Without connection
        if (!bizConnected) {
            return
        }
        // 1-2 good, 3 soft, 4-5 poor, 6 down, anything else unknown
        when (quality) {
            1,
            2 -> setImageResource(idResGood)
            3 -> setImageResource(idResSoft)
            4,
            5 -> setImageResource(idResPoor)
            6 -> setImageResource(idResDown)
            else -> setImageResource(idResUnknown)
        }
    }

    // This runs at construction, so the icon ids are set before any setter or onFinishInflate uses
    // them.
    init {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.AvcSignalQualityImageView)
        styleType = array.getInt(R.styleable.AvcSignalQualityImageView_avc_styleType, 0)
        array.recycle()

        idResPoor = R.drawable.avc_ic_signal_poor
        idResSoft = R.drawable.avc_ic_signal_soft
        idResGood = R.drawable.avc_ic_signal_good
        idResUnknown = R.drawable.avc_ic_signal_unknown
        idResDown = R.drawable.avc_ic_signal_down
    }
}

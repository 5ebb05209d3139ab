/*
 * A vertical LinearLayout that inflates a data-bound layout and pushes a size flag, video stats
 * and a volume number into its binding variables. Rendering is left to the layout's binding
 * expressions.
 */
package io.agora.avc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import io.agora.avc.R
import io.agora.avc.bo.VideoStats
import io.agora.avc.databinding.AvcLayoutMediaStaticsBinding

class MediaStaticsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * The binding inflates on first access, which happens in onFinishInflate or in either setter.
     */
    private val binding: AvcLayoutMediaStaticsBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.avc_layout_media_statics, this, true)
    }
    private var isBigUI = false

    init {
        orientation = VERTICAL
        val typeArray = context.obtainStyledAttributes(attributeSet, R.styleable.AvcMediaStaticsView)
        // An avc_ui_type value of 0, which is also the default when the attribute is absent,
        // selects the big UI; any other value selects the small one.
        isBigUI = typeArray.getInt(R.styleable.AvcMediaStaticsView_avc_ui_type, 0) == 0
        typeArray.recycle()
    }


    /**
     * onFinishInflate runs after this view is inflated from XML, which is when the size flag
     * reaches the binding.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.flag = isBigUI
    }

    fun setVideoStats(statics: VideoStats?) {
        // Null is passed through to the binding unchanged.
        binding.videoStats = statics
    }

    fun setVolume(volume: Int) {
        binding.number = volume
    }
}

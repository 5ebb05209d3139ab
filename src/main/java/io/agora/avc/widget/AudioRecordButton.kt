/*
 * Shows the record button in two states, idle and recording, plus the elapsed time while
 * recording. Call starting when recording begins, setTiming on each tick, and stopping at the end
 * to bring back the start icon and label.
 */
package io.agora.avc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import io.agora.avc.R
import io.agora.avc.databinding.AvcLayoutAudioButtonBinding
import io.agora.avc.utils.TimeUtils2

class AudioRecordButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding =
        DataBindingUtil.inflate<AvcLayoutAudioButtonBinding>(
            LayoutInflater.from(context),
            R.layout.avc_layout_audio_button,
            this,
            true
        )

    fun starting() {
        binding.icon.setImageResource(R.drawable.avc_ic_audio_recording)
        binding.progress.visibility = View.VISIBLE

        binding.text.text = "00:00"
    }

    fun stopping() {
        binding.icon.setImageResource(R.drawable.avc_ic_audio_record_start)
        binding.progress.visibility = View.GONE

        binding.text.text = context.getString(R.string.avc_audio_button_start_text)
    }

    /**
     * time counts steps of 250 ms. For time = 120, the label shows 30000 ms formatted and the bar
     * gets 120 / 240 * 600 = 300.
     */
    fun setTiming(time: Long) {
        binding.text.text = TimeUtils2.formatDurationMs(time * 250)
        binding.progress.progress =(time / 240f * 600).toInt()
    }
}

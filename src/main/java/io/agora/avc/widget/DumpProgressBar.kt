/*
 * A progress bar with a seconds label. setProgress updates both the inner progress bar and a text
 * such as "5S", and it hides the label when progress is 0 or less.
 */
package io.agora.avc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import io.agora.avc.R
import io.agora.avc.databinding.AvcLayoutDumpProgressbarBinding

class DumpProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = AvcLayoutDumpProgressbarBinding.inflate(LayoutInflater.from(context), this, true)

    private var max = 0
    private var progress = 0

    init {
        // The maximum comes from an integer resource and is stored here only; setMax also pushes
        // its value to the inner bar.
        max = resources.getInteger(R.integer.avc_dump_progress_max)
    }

    fun getMax(): Int {
        return max
    }

    fun setMax(max: Int) {
        this.max = max
        binding.progressBar.max = max
    }

    fun getProgress(): Int {
        return progress
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        binding.progressBar.progress = progress
        binding.tvNumber.text = "$progress" + "S"
        binding.tvNumber.visibility = if (progress > 0) VISIBLE else GONE
    }
}

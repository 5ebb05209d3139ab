package io.agora.avc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import io.agora.avc.databinding.AvcLayoutDotIconViewBinding

/**
 * An icon (android:src) with a small dot in its corner that marks unread content, such as chat
 * messages not yet seen.
 */
class DotIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Attached to this view, so the layout's icon and dot become its children.
     */
    private val binding = AvcLayoutDotIconViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.src)).let {
            // Without android:src the layout's own image stays.
            it.getDrawable(0)?.let { icon -> binding.iconView.setImageDrawable(icon) }
            it.recycle()
        }
        // The dot starts hidden until setHasUnread(true).
        binding.dotView.visibility = View.GONE
        // Clickable so the whole view, dot area included, takes the touch.
        isClickable = true
    }

    fun setHasUnread(unread: Boolean) {
        binding.dotView.visibility = if (unread) View.VISIBLE else View.GONE
    }
}

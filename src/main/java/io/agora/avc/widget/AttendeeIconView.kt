/*
 * Shows the attendee icon with a count badge. The layout is inflated into this view, the icon
 * comes from the android:src attribute in XML, and setAttendeesNumber fills the badge and shows or
 * hides it.
 */
package io.agora.avc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import io.agora.avc.R
import io.agora.avc.databinding.AvcLayoutAttendeeIconBinding

class AttendeeIconView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding =
        DataBindingUtil.inflate<AvcLayoutAttendeeIconBinding>(
            LayoutInflater.from(context),
            R.layout.avc_layout_attendee_icon,
            this,
            true
        ).also {
            // The typed array is recycled once the drawable is read. With no src set, getDrawable
            // yields null and the icon is cleared.
            val array =
                context.obtainStyledAttributes(attributeSet, R.styleable.AvcAttendeeIconView)
            val drawable1 = array.getDrawable(R.styleable.AvcAttendeeIconView_android_src)
            it.icon.setImageDrawable(drawable1)
            array.recycle()
        }

    private fun changeImage() {
        if (!isClickable) {
            binding.icon.setImageResource(R.drawable.avc_ic_attendees_unclickable)
        } else {
            binding.icon.setImageResource(R.drawable.avc_ic_attendees)
        }
    }

    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
    }

    fun setAttendeesNumber(count: Int) {
        // Counts above 999 are capped, so 1500 shows 999+. A count of 0 or less hides the badge,
        // though its text is still set.
        if(count > 999) {
            binding.number.text = "999+"
        } else {
            binding.number.text = count.toString()
        }
        binding.number.visibility = if (count > 0) View.VISIBLE else View.GONE
    }
}

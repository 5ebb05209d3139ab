package io.agora.avc.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import io.agora.avc.R

/**
 * A widget, which can show setting icon or menu icon
 * and switch status according to clickable state or focus state.
 */
class SettingsIconView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attributeSet, defStyleAttr) {


    var isMenu = false


    /**
     * The focus and menu icons are tinted with the theme's colorPrimary. The unclickable icons drop
     * that tint, so they keep their own disabled look.
     */
    private fun changeImageResource() {
        if (isClickable) {
            if (isFocused) {
                val iconRes = if (isMenu) R.drawable.avc_menu_more_focused else R.drawable.avc_ic_settings_focus
                setImageResource(iconRes)
            } else {
                val iconRes = if (isMenu) R.drawable.avc_menu_more else R.drawable.avc_ic_settings
                setImageResource(iconRes)
            }
            val value = TypedValue()
            context.theme.resolveAttribute(R.attr.colorPrimary, value, true)
            setColorFilter(value.data)
        } else {
            val iconRes = if (isMenu) R.drawable.avc_menu_more_unclickable
            else R.drawable.avc_ic_settings_unclickable
            setImageResource(iconRes)
            clearColorFilter()
        }
    }

    /**
     * The icon is refreshed whenever the clickable or focus state changes. Setting isMenu alone
     * does not refresh it until one of these states changes.
     */
    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        changeImageResource()
    }

    override fun onFocusChanged(
        gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?
    ) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        changeImageResource()
    }
}

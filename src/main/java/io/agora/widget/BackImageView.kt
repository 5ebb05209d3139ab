package io.agora.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The back arrow of the app's title bars. Unless the screen sets its own click listener, a click
 * goes back as the system back key does. A layout's android:src replaces the arrow.
 */
class BackImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        // The super constructor has already applied android:src at this point, so only a view
        // without an image gets the arrow.
        if (drawable == null) {
            setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        }
        if (contentDescription == null) {
            contentDescription = context.getString(androidx.appcompat.R.string.abc_action_bar_up_description)
        }
        // A screen's own setOnClickListener later replaces this listener.
        setOnClickListener { findActivity(getContext())?.onBackPressed() }
    }

    /**
     * Unwraps ContextWrappers, such as themed contexts, until it reaches an Activity. If none is
     * found, the click does nothing.
     */
    private fun findActivity(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}

/*
 * Image view that shows one "more" icon when it has focus and a different one when it loses focus.
 * The drawable changes after the default focus handling has run.
 */
package io.agora.avc.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import io.agora.avc.R

class MenuMoreImageView :
    AppCompatImageView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr)

    override fun onFocusChanged(
        gainFocus: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        // The default focus handling runs first and then the icon changes. Each focus change
        // replaces the drawable with setImageResource.
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        if (gainFocus){
            setImageResource(R.drawable.avc_ic_more_focused)
        }else{
            setImageResource(R.drawable.avc_ic_more)
        }
    }
}

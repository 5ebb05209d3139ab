/*
 * Shows a chat message's send state, switching between a sending label in the XML text colour and
 * a failure label in the theme's error colour.
 */
package io.agora.avc.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import io.agora.avc.R

class ChatSendIndicatorText @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attributeSet, defStyleAttr) {

    /**
     * This colour is captured at construction, so sending overwrites any later change to the text
     * colour.
     */
    private val normalColor = textColors.defaultColor
    private val errorColor: Int

    init {
        val value = TypedValue()
        context.theme.resolveAttribute(R.attr.colorError, value, true)
        errorColor = value.data
    }

    fun sending() {
        setText(R.string.avc_chat_sending)
        setTextColor(normalColor)
    }

    fun sendFailure() {
        setText(R.string.avc_chat_send_failure)
        setTextColor(errorColor)
    }
}

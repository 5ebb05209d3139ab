/*
 * Shows a tip popup whose body is a single text view. The text is stored at construction, applied
 * when the base class asks for the custom view on first show, and `updateText` changes the stored
 * text and any view already inflated.
 */
package io.agora.avc.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import io.agora.avc.R

class TextPopupWindow : TipPopupWindow {

    var text: CharSequence? = null

    var textView: TextView? = null

    constructor(activity: Activity) : super(activity)

    constructor(activity: Activity, textString: CharSequence) : this(activity) {
        text = textString
    }

    constructor(activity: Activity, @StringRes textId: Int) : this(activity) {
        text = activity.getText(textId)
    }

    override fun getCustomView(): View {
        textView = LayoutInflater.from(activity)
            .inflate(R.layout.avc_layout_text_tip, container, false) as AppCompatTextView
        textView?.text = text
        return textView!!
    }

    fun updateText(textString: CharSequence) {
        text = textString
        // Before the first show the view is still null, so only `text` changes here and
        // `getCustomView` applies it later.
        textView?.text = textString
    }
}

/*
 * Collects pieces in one SpannableStringBuilder, keeping the styles asked for since the last
 * append as pending fields. Each append first calls applyLast to lay those styles over the
 * previous piece, then marks where the new piece begins. create must come last: it styles the
 * final piece and, when built with a TextView, sets the text and enables link clicks.
 */
package io.agora.avc.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * Builds styled text piece by piece: each setter styles the piece appended last.
 * With [with], [create] also puts the text on the TextView.
 */
class SpanUtils() {
    private var textView: TextView? = null
    private val builder = SpannableStringBuilder()
    /**
     * Offset in builder where the newest piece begins; the pending styles cover from here to the
     * end.
     */
    private var start = 0
    /**
     * -1 means no size was set for the current piece; applyLast skips the size span then.
     */
    private var fontSize = -1
    @ColorInt
    private var foregroundColor: Int? = null
    private var clickSpan: ClickableSpan? = null

    fun append(text: CharSequence): SpanUtils {
        // Styles must land on the old piece before start moves. For example, append("Hi") gives
        // start 0; setForegroundColor(red); append("!") colours 0..2 red, then sets start to 2.
        applyLast()
        start = builder.length
        builder.append(text)
        return this
    }

    fun appendLine(): SpanUtils = append(System.lineSeparator())

    /**
     * @param size in pixels
     */
    fun setFontSize(size: Int): SpanUtils {
        fontSize = size
        return this
    }

    fun setForegroundColor(@ColorInt color: Int): SpanUtils {
        foregroundColor = color
        return this
    }

    /**
     * Makes the last piece clickable, drawn in [color]; with a TextView the whole span reacts.
     */
    fun setClickSpan(@ColorInt color: Int, underline: Boolean, listener: View.OnClickListener): SpanUtils {
        clickSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = underline
            }

            override fun onClick(widget: View) {
                listener.onClick(widget)
            }
        }
        return this
    }

    fun create(): SpannableStringBuilder {
        applyLast()
        textView?.let {
            // A ClickableSpan only receives taps when the TextView has LinkMovementMethod, so it
            // is set only when some piece is clickable.
            if (builder.getSpans(0, builder.length, ClickableSpan::class.java).isNotEmpty()) {
                it.movementMethod = LinkMovementMethod.getInstance()
            }
            it.text = builder
        }
        return builder
    }

    private fun applyLast() {
        val end = builder.length
        // When nothing was appended since the last apply (an empty piece, or create with no text),
        // the pending styles are dropped without a span.
        if (start < end) {
            // Exclusive at both ends, so text inserted later right before or after a piece does
            // not take on its style.
            val flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            if (fontSize != -1) builder.setSpan(AbsoluteSizeSpan(fontSize, false), start, end, flag)
            foregroundColor?.let { builder.setSpan(ForegroundColorSpan(it), start, end, flag) }
            clickSpan?.let { builder.setSpan(it, start, end, flag) }
        }
        // Reset in all cases so a style never leaks onto the next piece.
        fontSize = -1
        foregroundColor = null
        clickSpan = null
    }

    companion object {
        fun with(textView: TextView): SpanUtils = SpanUtils().also { it.textView = textView }
    }
}

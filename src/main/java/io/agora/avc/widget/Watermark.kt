package io.agora.avc.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import io.agora.avc.utils.DensityUtils

/**
 * Covers its area with the mark text, repeated in rows tilted by -30 degrees, faint enough to
 * leave the content readable. Nothing is drawn while the text is empty.
 */
class Watermark @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val DEGREES = -30f
        /**
         * 0x26 is 38 of 255, about 15% opacity: white this faint marks the content without hiding
         * it.
         */
        private const val ALPHA = 0x26
    }

    private var markText: String = ""

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(ALPHA, 0xFF, 0xFF, 0xFF)
        textSize = DensityUtils.dp2px(14f).toFloat()
    }

    fun setMarkText(text: String?) {
        val value = text ?: ""
        // Null counts as empty, and the same text again skips the redraw.
        if (value == markText) return
        markText = value
        invalidate()
    }

    fun getMarkText(): String = markText

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no text or no size there is nothing to cover.
        if (markText.isEmpty() || width == 0 || height == 0) return
        val textWidth = paint.measureText(markText)
        val stepX = textWidth + DensityUtils.dp2px(48f)
        val stepY = paint.textSize + DensityUtils.dp2px(64f)
        // The rotated grid must cover the corners too, so it spans the diagonal on each side.
        val diagonal = Math.hypot(width.toDouble(), height.toDouble()).toFloat()
        canvas.save()
        canvas.rotate(DEGREES, width / 2f, height / 2f)
        // Rows run over the diagonal's length around the centre. For 1080x1920 the diagonal is
        // about 2203, so y runs from about -141 to 2061.
        var y = (height - diagonal) / 2f
        var row = 0
        while (y < (height + diagonal) / 2f) {
            // Odd rows shift by half a step, so the marks stagger from row to row instead of
            // lining up in columns.
            var x = (width - diagonal) / 2f + if (row % 2 == 0) 0f else stepX / 2f
            while (x < (width + diagonal) / 2f) {
                canvas.drawText(markText, x, y, paint)
                x += stepX
            }
            y += stepY
            row++
        }
        canvas.restore()
    }
}

/*
 * Draws progress as a pie wedge inside a rounded rectangle. onDraw clips to the view bounds with
 * cornerRadius corners, fills the track with bgPaint, then draws the wedge from the top centre
 * with progressPaint. onSizeChanged sizes both rectangles, so it must run before drawing. XML
 * attributes set the radius, progress, max and direction, plus both colours, which fall back to
 * the theme's colorPrimary.
 */
package io.agora.avc.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.IntDef
import io.agora.avc.R

/**
 * A circular progress-bar widget, which can be included any Layout and can be edited from the UI
 * or from the code, custom it as you want.
 * * Usage:
 * ```
 * <io.agora.avc.widget.RoundProgressBar
 *   android:layout_width="match_parent"
 *   android:layout_height="match_parent"
 *   app:avc_radius="16dp"
 *   app:avc_max="100"
 *   app:avc_progress="40"
 *   app:avc_trackColor="@color/teal_200"
 *   app:avc_indicatorColor="#f65758"
 *   app:avc_indicatorDirection="clockwise"/>
 *
 * ```
 */
class RoundProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    private var boundRectF = RectF()
    /**
     * Oval for the wedge. It is grown by half the view size on every side, so the wedge edges
     * reach past the view and the clip cuts them at the rounded border.
     */
    private var arcRectF = RectF()
    private val progressPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }
    private val bgPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }

    private var startAngle = 270f
    /**
     * endAngle - startAngle caps the sweep at 360 degrees; 270 is the top of the circle in Canvas
     * angles.
     */
    private var endAngle = 630f
    private var cornerRadius = 0f


    /**
     * Only progress calls invalidate, so a new max or indicatorColor shows up at the next redraw.
     */
    var max = 0
    var progress = 0
        set(value) {
            field = value
            invalidate()
        }
    var indicatorColor = 0
        set(value) {
            field = value
            progressPaint.color = value
        }

    @IndicatorDirection
    var indicatorDirection = 0

    init {
        context.obtainStyledAttributes(attrs, R.styleable.AvcRoundProgressBar).apply {
            cornerRadius =
                getDimension(
                    R.styleable.AvcRoundProgressBar_avc_radius,
                    cornerRadius
                )
            progress = getInt(R.styleable.AvcRoundProgressBar_avc_progress, 0)
            max = getInt(R.styleable.AvcRoundProgressBar_avc_max, 0)
            indicatorDirection = getInt(R.styleable.AvcRoundProgressBar_avc_indicatorDirection, 0)

            indicatorColor = getColor(R.styleable.AvcRoundProgressBar_avc_indicatorColor, colorPrimary)
            bgPaint.color = getColor(R.styleable.AvcRoundProgressBar_avc_trackColor, colorPrimary)
            recycle()
        }
        progressPaint.color = indicatorColor
    }

    private fun isCounterclockwise() = indicatorDirection == IndicatorDirection.counterclockwise

    /**
     * Resolved from the theme on each read. As a getter with no backing field, init can use it
     * even though it is declared later.
     */
    private val colorPrimary: Int
        get() {
            val value = TypedValue()
            val theme = context.theme
            theme.resolveAttribute(R.attr.colorPrimary, value, true)
            return value.data
        }

    override fun onSizeChanged(vw: Int, vh: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(vw, vh, oldw, oldh)
        boundRectF.right = vw.toFloat()
        boundRectF.bottom = vh.toFloat()
        // Example: a 200 x 100 view gives (-100, -50, 300, 150), centred on (100, 50), the view
        // centre.
        arcRectF.left = -(vw / 2.0f)
        arcRectF.top = -(vh / 2.0f)
        arcRectF.right = vw.toFloat() + vw / 2.0f
        arcRectF.bottom = vh.toFloat() + vh / 2.0f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The sweep covers progress when counterclockwise and the remainder otherwise, and is
        // always drawn clockwise from the top. With max 100 and progress 40 that is 144 or 216
        // degrees. This relies on max being above zero.
        val sweepAngle =
            (360f / max * (if (isCounterclockwise()) progress else (max - progress))).coerceAtMost(
                endAngle - startAngle
            )
        canvas.save()

        clipPath.reset()
        clipPath.addRoundRect(boundRectF, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.clipPath(clipPath)
        canvas.drawRect(boundRectF, bgPaint)
        // useCenter = true fills a pie slice rather than a ring segment.
        canvas.drawArc(arcRectF, startAngle, sweepAngle, true, progressPaint)
        canvas.restore()
    }

    private val clipPath by lazy { Path() }

    @Retention(AnnotationRetention.RUNTIME)
    @IntDef(
        IndicatorDirection.clockwise,
        IndicatorDirection.counterclockwise
    )
    annotation class IndicatorDirection {
        companion object {
            const val clockwise = 0
            const val counterclockwise = 1
        }
    }
}

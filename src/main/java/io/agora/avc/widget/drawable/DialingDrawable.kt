/*
 * Draws three dots in a row that pulse in turn, as a dialing indicator. onBoundsChange sizes the
 * dots to fill the bounds, and draw paints each dot from its current scale and alpha.
 * startAnimator drives those per-dot values with looping animators that redraw on every update;
 * stopAnimator cancels them, and isRunning reports whether any are held.
 */
package io.agora.avc.widget.drawable

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import java.util.ArrayList

class DialingDrawable(
    val width: Int,
    val height: Int,
    @ColorInt color: Int
) : Drawable() {

    companion object {
        const val CIRCLE_SPACING = 8
        const val SCALE = 1f
        const val ALPHA = 255
        const val POINT_COUNT = 3
        const val DURATION = 700L
    }

    /**
     * Set in onBoundsChange; until bounds are given, the radius is 0 and nothing visible is drawn.
     */
    private var radius = 0f
    private var circleSpacing = CIRCLE_SPACING
    private var animators: ArrayList<ValueAnimator>? = null
    private val scaleFloats = arrayOf(SCALE, SCALE, SCALE)
    private val alphas = arrayOf(ALPHA, ALPHA, ALPHA)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var x = 0f
    private var y = 0f

    init {
        paint.color = color
        paint.style = Paint.Style.FILL
    }

    override fun draw(canvas: Canvas) {
        // draw three circle
        for (i in 0 until POINT_COUNT) {
            canvas.save()
            // translate x & y
            canvas.translate(x + (radius * 2 + circleSpacing) * i, y)
            canvas.scale(scaleFloats[i], scaleFloats[i])
            paint.alpha = alphas[i]
            canvas.drawCircle(0f, 0f, radius, paint)
            canvas.restore()
        }
    }

    fun startAnimator() {
        // Staggered starts make the dots pulse one after another in a wave.
        val delays = arrayOf(0L, 100L, 200L)
        // Calling again cancels the running animators and clears the list before
        // starting new ones.
        if (animators == null) {
            animators = ArrayList()
        }
        animators?.forEach { it.cancel() }
        animators?.clear()
        for (i in 0 until POINT_COUNT) {
            // Each 700 ms cycle shrinks the dot to 75% and back.
            val scaleAnimator = ValueAnimator.ofFloat(SCALE, 0.75f, SCALE)
            scaleAnimator.duration = DURATION
            scaleAnimator.repeatCount = ValueAnimator.INFINITE
            scaleAnimator.startDelay = delays[i]
            scaleAnimator.addUpdateListener { valueAnimator ->
                scaleFloats[i] = valueAnimator.animatedValue as Float
                invalidateSelf()
            }
            scaleAnimator.start()
            animators?.add(scaleAnimator)

            // Fades from 255 down to 51 and back, in step with the scale.
            val alphaAnimator = ValueAnimator.ofInt(ALPHA, (0.2f * ALPHA).toInt(), ALPHA)
            alphaAnimator.duration = DURATION
            alphaAnimator.repeatCount = ValueAnimator.INFINITE
            alphaAnimator.startDelay = delays[i]
            alphaAnimator.addUpdateListener { valueAnimator ->
                alphas[i] = valueAnimator.animatedValue as Int
                invalidateSelf()
            }
            alphaAnimator.start()
            animators?.add(alphaAnimator)
        }
    }

    fun stopAnimator() {
        animators?.forEach { it.cancel() }
        animators?.clear()
    }

    fun isRunning(): Boolean {
        // False before the first start and after stopAnimator, since both leave the list null or
        // empty.
        return animators?.isNotEmpty() == true
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    override fun getOpacity(): Int = PixelFormat.TRANSPARENT

    override fun onBoundsChange(bounds: Rect) {
        bounds?.let {
            // Three diameters plus two gaps fill the width. For width 100 and spacing 8, the
            // radius is (100-16)/6 = 14 and x = 50 - 36 = 14, giving dot centres at 14, 50 and 86.
            radius = (it.width() - 2 * circleSpacing) / 6f
            x = it.width() / 2f - (radius * 2 + circleSpacing)
            y = it.height() / 2f
        }
    }

    override fun getIntrinsicWidth(): Int = width
    override fun getIntrinsicHeight(): Int = height
}

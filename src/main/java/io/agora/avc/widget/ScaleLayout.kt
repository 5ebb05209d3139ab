/*
 * Lets the user pinch-zoom and drag a video view supplied through RenderAdapter, copying each
 * scale and translation onto an optional watermark view. Touch events reach the
 * ScaleGestureDetector only when the GestureDetectorCompat returns false. Pinches keep
 * currentScale within 1 to 3, drags keep the stored offsets within limits set by that scale, and
 * scaleToOrigin undoes both. Taps and long presses go to this layout's click and long-click
 * handling.
 */
package io.agora.avc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.GestureDetectorCompat

/**
 * Custom layout which support zoom and scrub for video view.
 */
class ScaleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private var gestureDetector: GestureDetectorCompat? = null
    private var gestureDetectorListener: GestureDetector.OnGestureListener? = null
    private var scaleGestureDetector: ScaleGestureDetector? = null
    private var scaleGestureListener: ScaleGestureDetector.SimpleOnScaleGestureListener? = null

    private var renderAdapter: RenderAdapter? = null

    private val minScale = 1.0f
    private val maxScale = 3.0f
    /**
     * Zoom shared by the scale and scroll paths; it also sets how far onScroll may pan.
     */
    private var currentScale: Float = minScale
    /**
     * Scale factor from the previous onScale call of the current pinch; it is reset to 1 when each
     * pinch starts.
     */
    private var oldScaleValue = minScale

    /**
     * Translation now applied to both views, kept so that each drag adds to it.
     */
    private var currentDistanceX = 0f
    private var currentDistanceY = 0f

    init {
        gestureDetectorListener = object : GestureDetector.OnGestureListener {
            override fun onDown(e: MotionEvent): Boolean {
                return false
            }

            override fun onShowPress(e: MotionEvent) {}

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                callOnClick()
                return true
            }

            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                // Returning false leaves the event available to the scale detector in
                // onTouchEvent.
                onScroll(distanceX, distanceY)
                return false
            }

            override fun onLongPress(e: MotionEvent) {
                if (null != e) {
                    performLongClick()
                }
            }

            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                return false
            }
        }

        scaleGestureListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val renderView = renderAdapter?.videoView
                renderView?.run {
                    // Shrinking counts the factor change twice and growing counts half. Example:
                    // at currentScale 1.5 with previous factor 1.0, factor 1.2 gives 1.6 and
                    // factor 0.9 gives 1.3.
                    var value =
                        if (detector.scaleFactor < 1.0f) {
                            currentScale + 2 * (detector.scaleFactor - oldScaleValue)
                        } else {
                            currentScale + (detector.scaleFactor - oldScaleValue) / 2
                        }

                    oldScaleValue = detector.scaleFactor

                    // Clamps to minScale..maxScale, so the video never goes below its laid-out
                    // size or above 3x.
                    value = if (value <= minScale) {
                        minScale
                    } else if (value >= maxScale) {
                        maxScale
                    } else {
                        value
                    }
                    if (value in minScale..maxScale && minScale <= value) {
                        currentScale = value

                        scaleX = currentScale
                        scaleY = currentScale

                        renderAdapter?.watermarkView?.run {
                            scaleX = currentScale
                            scaleY = currentScale
                        }
                    }
                }
                return super.onScale(detector)
            }

            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                oldScaleValue = minScale
                return super.onScaleBegin(detector)
            }
        }

        gestureDetector = GestureDetectorCompat(context, gestureDetectorListener!!)

        scaleGestureDetector = ScaleGestureDetector(context, scaleGestureListener!!)
    }

    private fun scrollToCenter() {
        onScroll(currentDistanceX, currentDistanceY)
    }

    /**
     * The distances are subtracted, so a positive distance moves the views left or up.
     */
    fun onScroll(distanceX: Float, distanceY: Float) {
        renderAdapter?.videoView?.run {
            val videoWidth = width
            val videoHeight = height
            var x = currentDistanceX - distanceX
            var y = currentDistanceY - distanceY

            // Each side may pan by half the scaled overhang, which keeps the scaled edges outside
            // the original bounds. Example: width 400 at scale 2 allows x from -200 to 200; at
            // scale 1 both limits are 0, so there is no panning.
            val minX = -videoWidth * (currentScale - 1) / 2
            val maxX = videoWidth * (currentScale - 1) / 2
            val maxY = videoHeight * (currentScale - 1) / 2
            val minY = -videoHeight * (currentScale - 1) / 2

            x = if (x < minX) {
                minX
            } else if (x > maxX) {
                maxX
            } else {
                x
            }

            y = if (y > maxY) {
                maxY
            } else if (y < minY) {
                minY
            } else {
                y
            }

            currentDistanceX = x
            currentDistanceY = y
            this.translationX = x
            this.translationY = y
            renderAdapter?.watermarkView?.run {
                this.translationX = currentDistanceX
                this.translationY = currentDistanceY
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The || short-circuits, so an event the gesture detector consumes never reaches the scale
        // detector.
        return gestureDetector?.onTouchEvent(event) == true
                || scaleGestureDetector?.onTouchEvent(event) == true
    }

    fun scaleToOrigin() {
        renderAdapter?.videoView?.run {
            // onScroll with the stored offsets makes the new offset their difference, zero, which
            // clears both views' translation.
            scrollToCenter()
            currentDistanceX = 0f
            currentDistanceY = 0f
            scaleX = minScale
            scaleY = minScale
            renderAdapter?.watermarkView?.run {
                scaleX = minScale
                scaleY = minScale
            }
            this@ScaleLayout.currentScale = minScale
            oldScaleValue = minScale
        }
    }

    /**
     * Gestures move nothing until this is called. The adapter is read on every gesture, so its
     * views may change between calls.
     */
    fun setRenderAdapter(adapter: RenderAdapter) {
        renderAdapter = adapter
    }


    interface RenderAdapter {
        val videoView: View?
        val watermarkView: View?
    }
}

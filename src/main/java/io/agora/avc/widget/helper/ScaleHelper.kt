/*
 * Adds pinch-to-zoom, panning and single-tap handling to a touch view, applying the transform to a
 * separate video view supplied through RenderAdapter. A touch listener installed in init feeds
 * events to a GestureDetectorCompat, whose scroll callbacks pan through onScroll, and to a
 * ScaleGestureDetector, whose onScale updates the scale. currentScale and the currentDistanceX/Y
 * offsets are shared by both paths: the scale limits how far onScroll may pan, and scaleToOrigin
 * resets them all. Until setRenderAdapter supplies a non-null view, gestures change nothing except
 * invoking the tap callback.
 */
package io.agora.avc.widget.helper

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.core.view.GestureDetectorCompat

@SuppressLint("ClickableViewAccessibility")
class ScaleHelper constructor(touchView: View, onSingleTapUp: (MotionEvent) -> Unit) {
    private var gestureDetector: GestureDetectorCompat? = null
    private var gestureDetectorListener: GestureDetector.OnGestureListener? = null

    private var scaleGestureDetector: ScaleGestureDetector? = null
    private var scaleGestureListener: ScaleGestureDetector.SimpleOnScaleGestureListener? = null

    private var renderAdapter: RenderAdapter? = null

    private val minScale = 1.0f
    private val maxScale = 3.0f
    private var currentScale = 1.0f
    private var oldScaleValue = 1.0f
    private var currentDistanceX = 0.0f
    private var currentDistanceY = 0.0f

    init {

        // 手势事件
        gestureDetectorListener = object : GestureDetector.OnGestureListener {
            override fun onShowPress(e: MotionEvent) {}

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                onSingleTapUp.invoke(e)
                return true
            }

            // Returning false here leaves the touch listener to claim ACTION_DOWN itself.
            override fun onDown(e: MotionEvent): Boolean {
                return false
            }

            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                return false
            }

            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                // GestureDetector reports distance as the previous position minus the current one,
                // so onScroll subtracts it to make the view follow the finger.
                onScroll(distanceX, distanceY)
                return false
            }

            override fun onLongPress(e: MotionEvent) {}
        }

        // 缩放事件
        scaleGestureListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                renderAdapter?.getVideoView()?.let { videoView ->
                    var scale = if (detector.scaleFactor < 1) {
                        currentScale + (detector.scaleFactor - oldScaleValue) * 2
                    } else {
                        currentScale + (detector.scaleFactor - oldScaleValue) / 2
                    }

                    oldScaleValue = detector.scaleFactor

                    // The result is held to the 1x to 3x range before it is written to both axes
                    // of the video view.
                    scale = if (scale <= minScale) {
                        minScale
                    } else if (scale >= maxScale) {
                        maxScale
                    } else {
                        scale
                    }

                    if (scale in minScale..maxScale) {
                        currentScale = scale
                        videoView.scaleX = currentScale
                        videoView.scaleY = currentScale
                    }
                }
                return super.onScale(detector)
            }

            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                // Each pinch starts its delta from 1, so a new gesture does not inherit the last
                // factor of the previous one.
                oldScaleValue = 1.0f
                return super.onScaleBegin(detector)
            }
        }

        gestureDetector = GestureDetectorCompat(touchView.context, gestureDetectorListener)
        scaleGestureDetector =
            ScaleGestureDetector(touchView.context, scaleGestureListener!!)

        // The gesture detector sees each event first. Because || short-circuits, the scale
        // detector receives an event only when the gesture detector reports it unhandled.
        touchView.setOnTouchListener { _, event ->
            var handled =
                gestureDetector?.onTouchEvent(event) == true || scaleGestureDetector?.onTouchEvent(
                    event
                ) == true

            // ACTION_DOWN is always claimed so the view keeps receiving the rest of the gesture,
            // since onDown itself returns false.
            if (event.action == MotionEvent.ACTION_DOWN) {
                handled = true
            }

            handled
        }
    }

    private fun scrollToCenter() {
        // Passing the stored offset as the distance makes the new offset zero. Zero lies inside
        // any clamp range, so the view returns to its untranslated position.
        onScroll(currentDistanceX, currentDistanceY)
    }

    fun onScroll(distanceX: Float, distanceY: Float) {
        renderAdapter?.getVideoView()?.let { view ->
            val width = view.width
            val height = view.height

            val newDistanceX = currentDistanceX - distanceX
            val newDistanceY = currentDistanceY - distanceY

            // Panning is limited to half the extra size the scale adds: a 1000 px wide view at 2x
            // may move between -500 and 500 px. At 1x both bounds are 0, so no panning occurs.
            val minX = -width * (currentScale - 1) / 2
            val minY = -height * (currentScale - 1) / 2

            val maxX = width * (currentScale - 1) / 2
            val maxY = height * (currentScale - 1) / 2

            currentDistanceX = when {
                newDistanceX < minX -> {
                    minX
                }
                newDistanceX > maxX -> {
                    maxX
                }
                else -> {
                    newDistanceX
                }
            }

            currentDistanceY = when {
                newDistanceY > maxY -> {
                    maxY
                }
                newDistanceY < minY -> {
                    minY
                }
                else -> {
                    newDistanceY
                }
            }

            view.translationX = currentDistanceX

            view.translationY = currentDistanceY
        }
    }

    fun scaleToOrigin() {
        renderAdapter?.getVideoView()?.let { videoView ->
            scrollToCenter()

            currentDistanceX = 0.0f
            currentDistanceY = 0.0f

            videoView.scaleX = minScale
            videoView.scaleY = minScale
            oldScaleValue = minScale
            currentScale = minScale
        }
    }

    fun setRenderAdapter(adapter: RenderAdapter) {
        renderAdapter = adapter
    }

    interface RenderAdapter {
        fun getVideoView(): View?
    }

    companion object {
        const val INNER_SECOND = 5L
    }
}

/*
 * Turns flings on this layout into four direction callbacks. A GestureDetectorCompat built in init
 * receives every touch that reaches onTouchEvent. Its onFling checks the start and end points
 * against a minimum distance and a minimum speed before it notifies the listener that was set
 * last. The horizontal and vertical tests run independently, so one diagonal fling can fire both a
 * left or right callback and a top or bottom callback.
 */
package io.agora.avc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat
import io.agora.avc.utils.DensityUtils
import kotlin.math.abs

class SlidingConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  interface OnSlidingEventListener {

    fun onSlidingLeft()

    fun onSlidingRight()

    fun onSlidingTop()

    fun onSlidingBottom()
  }

  private var gestureDetector: GestureDetectorCompat? = null
  private var gestureDetectorListener: GestureDetector.OnGestureListener? = null
  private var slidingEventListener: OnSlidingEventListener? = null
  /**
   * Both axes use this minimum travel in pixels, which is the value DensityUtils.dpToPx(20f)
   * returns.
   */
  private var distance = DensityUtils.dpToPx(20f)
  private var minVelocity = 100f

  init {
    gestureDetectorListener = object : GestureDetector.OnGestureListener {

      override fun onDown(e: MotionEvent): Boolean {
        return false
      }

      override fun onShowPress(e: MotionEvent) {}

      override fun onSingleTapUp(e: MotionEvent): Boolean {
        return true
      }

      override fun onScroll(
        e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float
      ): Boolean {
        return true
      }

      override fun onLongPress(e: MotionEvent) {}

      override fun onFling(
        e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float
      ): Boolean {
        // Example: a fling from x=300 to x=100 at velocityX -800 moves 200 to the left. If 200
        // exceeds distance and 800 exceeds minVelocity, onSlidingLeft runs. A fling that fails
        // every test still returns true.
        if (e1 != null && e2 != null) {

          if (e1.x - e2.x > distance && abs(velocityX) > minVelocity) {
            slidingEventListener?.onSlidingLeft()
          } else if (e2.x - e1.x > distance && abs(velocityX) > minVelocity) {
            slidingEventListener?.onSlidingRight()
          }

          if (e1.y - e2.y > distance && abs(velocityY) > minVelocity) {
            slidingEventListener?.onSlidingTop()
          } else if (e2.y - e1.y > distance && abs(velocityY) > minVelocity) {
            slidingEventListener?.onSlidingBottom()
          }
          return true
        }
        return false
      }
    }

    gestureDetector = GestureDetectorCompat(context, gestureDetectorListener!!)
  }

  override fun onTouchEvent(event: MotionEvent?): Boolean {
    gestureDetector?.onTouchEvent(event)
    // Returning true for every event keeps the later move and up events coming to this view, and
    // the detector needs those events to see a fling, even though onDown returns false.
    return true
  }

  fun setOnSlidingEventListener(listener: OnSlidingEventListener?) {
    slidingEventListener = listener
  }
}

/*
 * Lets a rightward swipe over this layout call OnSwipeListener.onSlideRight, even when the swipe
 * starts on a child. onInterceptTouchEvent records the down and up points of each gesture. It
 * takes the gesture from the children when the gesture ends as a mostly horizontal move to the
 * right that is longer than flipDistance. Touches that reach onTouchEvent go to a
 * GestureDetectorCompat, whose onFling applies the same test plus a speed check.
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
import kotlin.math.absoluteValue

open class SwipeBackConstraintLayout @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  interface OnSwipeListener {
    fun onSlideRight()
  }

  private var gestureDetector: GestureDetectorCompat? = null
  private var gestureDetectorListener: GestureDetector.OnGestureListener? = null
  private val flipDistance = DensityUtils.dpToPx(20f)
  /**
   * This is zero, so any fling with a nonzero horizontal velocity passes the speed check.
   */
  private var minVelocity: Float = 0f
  private var startX: Float = 0f
  private var endX: Float = 0f
  private var startY: Float = 0f
  private var endY: Float = 0f
  private var onSwipeListener: OnSwipeListener? = null

  init {
    init()
  }

  private fun init() {
    gestureDetectorListener = object : GestureDetector.OnGestureListener {
      override fun onDown(e: MotionEvent): Boolean {
        return false
      }

      override fun onShowPress(e: MotionEvent) {}

      override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
      }

      override fun onScroll(
        e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float
      ) = false

      override fun onLongPress(e: MotionEvent) {}

      override fun onFling(
        e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float
      ): Boolean {
        if (e1 == null) return false
        e1.run {
          // Inside this block, x and y belong to e2. Example: a fling from (50, 100) to (200, 130)
          // moves 150 horizontally against 30 vertically, so the listener fires if 150 exceeds
          // flipDistance. Leftward or mostly vertical flings return false.
          e2.run {
            if (abs(x - e1.x) > abs(y - e1.y)) {
              if (x - e1.x > flipDistance && abs(velocityX) > minVelocity) {
                onSwipeListener?.onSlideRight()
                return true
              }
            }
            return false
          }
        }
      }
    }

    gestureDetector = GestureDetectorCompat(context, gestureDetectorListener!!)
  }

  override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
    when (ev?.action) {
      MotionEvent.ACTION_DOWN -> {
        startX = ev.x
        startY = ev.y
        endX = ev.x
        endY = ev.y
      }

      MotionEvent.ACTION_UP -> {
        endX = ev.x
        endY = ev.y
      }
    }
    // The end is reset on each down, so this test never sees the previous gesture's end.
    if (abs(endX - startX) > (endY - startY).absoluteValue && endX - startX > flipDistance) {
      // The end point only changes on down and up, so this test can pass only once the up arrives.
      // Returning true then makes the child receive a cancel instead.
      return true
    }
    return super.onInterceptTouchEvent(ev)
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    gestureDetector?.onTouchEvent(event)
    // Returning true keeps the later events of a gesture that started here flowing to the
    // detector.
    return true
  }

  fun setOnSwipeListener(listener: OnSwipeListener?) {
    onSwipeListener = listener
  }
}

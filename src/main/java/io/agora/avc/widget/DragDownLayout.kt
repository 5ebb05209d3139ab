/*
 * A vertical two-panel drag layout built on ViewDragHelper: dragView sits at the top and can be
 * pulled down off the bottom edge, while targetView waits above the top edge and slides in with
 * it. Moving either panel offsets the other by the same dy, so they travel as one strip. Each move
 * stores the panels' left/top in dragViewPositions, and onLayout places the panels from those
 * Rects instead of their constraint positions. On release, the panel settles fully open or closed,
 * computeScroll drives the animation, and onTargetViewVisibilityChanged reports a change to the
 * open state.
 */
package io.agora.avc.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import io.agora.avc.R

class DragDownLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        const val TAG = "[UI][DragDownLayout]"

        private const val HIDE_FRICTION = 0.1f
        private const val DEFAULT_DRAG_DOWN_AREA_PERCENT = 0.25f
    }

    private var dragViewId: Int = -1
    private lateinit var dragView: View
    private var dragDownAreaPercent: Float = DEFAULT_DRAG_DOWN_AREA_PERCENT

    private var targetViewId: Int = -1
    private lateinit var targetView : View

    private val dragViews : SparseArray<View> by lazy {
        SparseArray<View>()
    }

    private val dragViewPositions : MutableMap<View, Rect> by lazy {
        mutableMapOf<View, Rect>()
    }

    /**
     * Any child can be captured, but only dragView and targetView get clamping, linked movement
     * and snapping on release.
     */
    private val viewDragHelper : ViewDragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return true
        }

        // dragView may not rise above top 0, and targetView may not drop below top 0, so neither
        // panel leaves the open or closed range in its own direction.
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            val finalTop : Int
            if(child == dragView) {
                finalTop = top.coerceAtLeast(0)
            } else if(child == targetView) {
                finalTop = top.coerceAtMost(0)
            } else {
                finalTop = top
            }
            return finalTop
        }

        override fun onViewPositionChanged(
            changedView: View,
            left: Int,
            top: Int,
            dx: Int,
            dy: Int
        ) {
            // The panel that is not being dragged follows by the same dy, which keeps targetView's
            // bottom against dragView's top.
            if(changedView == dragView) {
                ViewCompat.offsetTopAndBottom(targetView, dy)
            } else {
                ViewCompat.offsetTopAndBottom(dragView, dy)
            }

            // Saving here keeps the next layout pass from snapping the panels back to their
            // constraint positions.
            savePositionOfDragViews()
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            if(releasedChild == dragView) {
                val flingOffset = (yvel * HIDE_FRICTION).toInt()
                // Only a downward fling moves the projected top further down. For example, with
                // height 1000, top 400 and yvel 2000, the offset is 200, the top becomes 600 and
                // 600 >= 500, so the panel opens.
                val top = dragView.top.coerceAtLeast(dragView.top + flingOffset)
                if (top >= height * 0.5f) {
                    settleCapturedViewAt(height)
                    setTargetViewShowing(true)
                } else {
                    settleCapturedViewAt(0)
                }
            } else if (releasedChild == targetView) {
                val flingOffset = (yvel*HIDE_FRICTION*2).toInt()
                // Only an upward fling lowers the projected bottom. For example, with height 1000,
                // bottom 600 and yvel -1000, the offset is -200, the bottom becomes 400 and 400 <
                // 500, so the panel hides above the top edge.
                val bottom = targetView.bottom.coerceAtMost(targetView.bottom + flingOffset)
                if(bottom >= height * 0.5f) {
                    settleCapturedViewAt(0)
                } else {
                    settleCapturedViewAt(-targetView.height)
                    setTargetViewShowing(false)
                }
            }
            savePositionOfDragViews()
            invalidate()
        }

        // Drag state changes are forwarded to the optional external callback; its other hooks are
        // not called.
        override fun onViewDragStateChanged(state: Int) {
            viewDragHelperCallback?.onViewDragStateChanged(state)
        }
    });

    var priorityView: View? = null
    var viewDragHelperCallback: ViewDragHelper.Callback? = null

    var onTargetViewVisibilityChanged: ((Boolean) -> Unit)? = null
    private var _isTargetViewShowing: Boolean = false


    init {
        context.obtainStyledAttributes(attrs, R.styleable.AvcDragDownLayout).apply {
            dragViewId = getResourceId(R.styleable.AvcDragDownLayout_avc_dragView, -1)
            targetViewId = getResourceId(R.styleable.AvcDragDownLayout_avc_targetView, -1)
            dragDownAreaPercent = getFloat(R.styleable.AvcDragDownLayout_avc_dragDownAreaPercent, DEFAULT_DRAG_DOWN_AREA_PERCENT)
        }.recycle()
    }

    private fun settleCapturedViewAt(finalTop: Int) {
        viewDragHelper.settleCapturedViewAt(0, finalTop)
    }

    private fun setTargetViewShowing(isShowing: Boolean) {
        _isTargetViewShowing = isShowing
        onTargetViewVisibilityChanged?.invoke(_isTargetViewShowing)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The dragView and targetView attributes are required; without them inflation fails here.
        if(dragViewId == -1) throw IllegalArgumentException("please set dragView!")
        dragView = findViewById<View>(dragViewId)!!
        dragViews.put(dragView.id, dragView)

        dragViewPositions[dragView] = Rect()

        if(targetViewId == -1) throw IllegalArgumentException("please set targetView!")
        targetView = findViewById<View>(targetViewId)!!
        dragViews.put(targetView.id, targetView)

        dragViewPositions[targetView] = Rect()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // After a resize, the view that is out of view is moved just past the new height so the
        // visible state survives the new size.
        if(_isTargetViewShowing) {
            dragView.top = h
        } else {
            targetView.top = -h
        }
        savePositionOfDragViews()
    }

    private var isFirstLayout = true

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The first layout captures the constraint-computed positions as the starting saved
        // positions.
        if(!dragViewPositions.isEmpty() && isFirstLayout) {
            isFirstLayout = false
            savePositionOfDragViews()
        }

        // Lay the draggable views out at their saved positions instead of the constraint positions
        var i = 0
        val size = dragViews.size()
        if(size <= 0) return
        do {
            dragViews.keyAt(i)
            val view = dragViews.valueAt(i)
            // A view with no saved Rect keeps its current left and top; its size always comes from
            // the measured dimensions.
            view.layout(dragViewPositions[view]?.left ?: view.left, dragViewPositions[view]?.top ?: view.top, (dragViewPositions[view]?.left ?: view.left) + view.measuredWidth, (dragViewPositions[view]?.top ?: view.top) + view.measuredHeight)
        } while (++i < size)
    }

    override fun computeScroll() {
        super.computeScroll()

        // This advances the settle animation one frame and keeps redrawing until ViewDragHelper
        // reports that it has finished.
        if(viewDragHelper.continueSettling(true)) {
            invalidate()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return viewDragHelper.shouldInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        viewDragHelper.processTouchEvent(event)

        // The event is consumed while targetView is held. While dragView is held, priorityView
        // first gets the event, and the event is consumed only if priorityView handles it.
        return if(viewDragHelper.capturedView == targetView || (viewDragHelper.capturedView == dragView && (priorityView?.dispatchTouchEvent(event) == true))) {
            true
        } else super.onTouchEvent(event)
    }

    fun savePositionOfDragViews() {
        dragViewPositions.forEach { entry: Map.Entry<View, Rect> ->
            entry.value.left = entry.key.left
            entry.value.top = entry.key.top
        }
    }

    fun reset() {
        // Only dragView is animated; targetView follows through onViewPositionChanged. The flag is
        // cleared without notifying onTargetViewVisibilityChanged.
        viewDragHelper.smoothSlideViewTo(dragView, 0, 0)
        invalidate()
        savePositionOfDragViews()
        _isTargetViewShowing = false
    }

}

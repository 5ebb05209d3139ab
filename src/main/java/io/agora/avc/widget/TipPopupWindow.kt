/*
 * Shows a tip bubble next to a screen point, with a triangle pointer aimed at that point. The
 * first `showAtLocation` call inflates the parent layout and puts the subclass's `getCustomView`
 * result inside its container. It also sets the wrap-content, focusable, outside-touchable style.
 * Each call then measures the container and picks the popup's top-left corner from the direction,
 * clamping it to the screen. It places the triangle before or after the container and sets
 * margins, rotation and animation. Finally it shows the popup on the activity's decor view, where
 * a click on the content dismisses it.
 */
package io.agora.avc.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.annotation.LayoutRes
import io.agora.avc.R
import io.agora.avc.utils.DensityUtils
import io.agora.avc.utils.ScreenUtils
import io.agora.widget.TriangleOutline
import kotlin.math.max

/**
 * The parent layout must have a LinearLayout root holding views with ids `container` (a
 * FrameLayout) and `triangle`, or the cast and `!!` in `initView` throw.
 */
abstract class TipPopupWindow : PopupWindow {

    val activity: Activity

    private lateinit var linearLayout: LinearLayout
    /**
     * Assigned only in `initView`, so reading `container` or `triangle` before the first
     * `showAtLocation` throws.
     */
    lateinit var container: FrameLayout
    lateinit var triangle: View

    constructor(activity: Activity) : super() {
        this.activity = activity
    }

    open fun getParentLayoutId(): Int {
        return R.layout.avc_layout_pop_tip_item
    }

    abstract fun getCustomView(): View

    private fun initView(@LayoutRes parentLayoutId: Int) {
        linearLayout = LayoutInflater.from(activity)
            .inflate(parentLayoutId, null) as LinearLayout
        contentView = linearLayout

        // `container` is assigned before `getCustomView` runs, so subclasses can inflate against
        // it, as `TextPopupWindow` does.
        container = linearLayout.findViewById<FrameLayout>(R.id.container)!!
        triangle = linearLayout.findViewById<View>(R.id.triangle)!!
        container.addView(getCustomView())
        initPopupStyle()
    }

    private fun initPopupStyle() {
        // ColorDrawable() has color 0, so the window gets a transparent background.
        setBackgroundDrawable(ColorDrawable())
        // Set parent layout width and height
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        // whether close the popup when touch outside of the popup
        setOutsideTouchable()
    }

    /**
     * Runs once, from `initView`; subclasses can override it to keep the popup open on outside
     * touches.
     */
    open fun setOutsideTouchable() {
        this.isOutsideTouchable = true
    }

    /**
     * `location` is the anchor point in screen pixels, and `direction` is one of the DIRECTION_*
     * constants. `windowInsets.left` is used only as the minimum x for up and down. Any other
     * direction matches neither branch: the position stays at 0,0 and the triangle stays detached.
     */
    @SuppressLint("RtlHardcoded")
    @JvmOverloads
    fun showAtLocation(
        location: IntArray,
        direction: Int,
        windowInsets: Rect? = null
    ) {
        // Later calls reuse the same views, so margins, order and triangle offset are recomputed
        // every time.
        if (!this::container.isInitialized) {
            initView(getParentLayoutId())
        }

        val screenWidth = ScreenUtils.screenWidth()
        val screenHeight = ScreenUtils.screenHeight()
        val triangleW = activity.resources.getDimensionPixelSize(
            R.dimen.avc_pop_win_triangle_width
        )
        val containerPadding = DensityUtils.dp2px(10f)
        val cornerRadius = activity.resources.getDimensionPixelOffset(
            R.dimen.avc_shape_corner_radius_medium
        )

        var xPos = 0
        var yPos = 0
        // Wrap or match widths are measured with at most the screen width and a height spec of 0,
        // which is UNSPECIFIED. A fixed width is used as given.
        val containerW = container.layoutParams.width.let {
            if (it == ViewGroup.LayoutParams.WRAP_CONTENT || it == ViewGroup.LayoutParams.MATCH_PARENT) {
                container.measure(
                    View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                    0
                )
                container.measuredWidth
            } else {
                it
            }
        }
        // When the width was fixed, no measure ran above, so this is the height left by the last
        // measure, which is 0 before any.
        val containerH = container.measuredHeight

        // Removed and re-added so its position before or after the container matches the
        // direction.
        linearLayout.removeView(triangle)
        val triangleLayoutParams = triangle.layoutParams as LinearLayout.LayoutParams
        val containerLayoutParams = container.layoutParams as ViewGroup.MarginLayoutParams
        val isRtl = activity.resources.getBoolean(R.bool.avc_is_right_to_left)

        when (direction) {
            DIRECTION_UP, DIRECTION_DOWN -> {
                // Padding counts twice across the width but once in height, because the triangle
                // side gets no margin. For a 200x80 container with 10 px padding, parentW=220 and
                // parentH=90. An anchor x of 100 gives xPos=-10, which the inset clamp raises to
                // 0.
                val parentW = containerW + containerPadding * 2
                val parentH = containerH + containerPadding

                xPos = location[0] - parentW / 2
                // Only the right edge is clamped against the screen here; the left limit comes
                // from `windowInsets`, default 0.
                if (xPos + parentW > screenWidth) {
                    xPos = screenWidth - parentW
                }
                xPos = max(xPos, windowInsets?.left ?: 0)

                // Both cases shift by half the triangle width; UP also subtracts the whole bubble
                // height so the bubble sits above the anchor.
                yPos = if (direction == DIRECTION_UP) {
                    location[1] - parentH - triangleW / 2
                } else {
                    location[1] - triangleW / 2
                }

                linearLayout.orientation = LinearLayout.VERTICAL

                // DOWN puts the triangle first and drops the container's top margin, while UP does
                // the reverse.
                if (direction == DIRECTION_DOWN) {
                    linearLayout.addView(triangle, 0)
                    containerLayoutParams.setMargins(
                        containerPadding,
                        0,
                        containerPadding,
                        containerPadding
                    )
                    setAnimationStyle(R.style.avc_pop_animation_top)
                } else {
                    linearLayout.addView(triangle)
                    containerLayoutParams.setMargins(
                        containerPadding,
                        containerPadding,
                        containerPadding,
                        0
                    )
                    setAnimationStyle(R.style.avc_pop_animation_bottom)
                }

                if (direction == DIRECTION_DOWN) {
                    triangle.rotation = 0f
                } else {
                    triangle.rotation = 180f
                }

                // Calculate triangle left margin
                val minMargin = containerPadding + cornerRadius
                val maxMargin = parentW - minMargin - triangleW

                var newTriangleX = location[0] - xPos - triangleW / 2
                if (newTriangleX < minMargin) {
                    newTriangleX = minMargin
                } else if (newTriangleX > maxMargin) {
                    newTriangleX = maxMargin
                }
                triangleLayoutParams.setMargins(
                    newTriangleX,
                    0,
                    0,
                    0
                )
                // LEFT plus a left margin keeps the offset absolute whatever the layout direction,
                // hence the RtlHardcoded suppression.
                triangleLayoutParams.gravity = Gravity.LEFT
            }
            DIRECTION_START, DIRECTION_END -> {
                val parentW = containerW + containerPadding
                val parentH = containerH + containerPadding * 2

                // END in LTR or START in RTL puts the bubble right of the anchor; otherwise it
                // sits to the left. No horizontal clamping is done in this branch.
                xPos = if ((direction == DIRECTION_END && !isRtl)
                    || (direction == DIRECTION_START && isRtl)
                ) {
                    location[0] - triangleW / 2
                } else {
                    location[0] - parentW - triangleW / 2
                }

                // Top is clamped first, then bottom, so a bubble taller than the screen ends at a
                // negative y.
                yPos = location[1] - parentH / 2
                if (yPos < 0) {
                    yPos = 0
                }
                if (yPos + parentH > screenHeight) {
                    yPos = screenHeight - parentH
                }

                linearLayout.orientation = LinearLayout.HORIZONTAL

                if (direction == DIRECTION_END) {
                    linearLayout.addView(triangle, 0)
                    containerLayoutParams.marginStart = 0
                    containerLayoutParams.marginEnd = containerPadding
                    setAnimationStyle(
                        if (isRtl) R.style.avc_pop_animation_right else R.style.avc_pop_animation_left
                    )
                } else {
                    linearLayout.addView(triangle)
                    containerLayoutParams.marginStart = containerPadding
                    containerLayoutParams.marginEnd = 0
                    setAnimationStyle(
                        if (isRtl) R.style.avc_pop_animation_left else R.style.avc_pop_animation_right
                    )
                }

                // Both vertical margins are set because parentH counts the padding twice.
                containerLayoutParams.topMargin = containerPadding
                containerLayoutParams.bottomMargin = containerPadding
                // 270 degrees is used when the bubble lies right of the anchor, the same test as
                // for xPos.
                if ((direction == DIRECTION_END && !isRtl)
                    || (direction == DIRECTION_START && isRtl)
                ) {
                    triangle.rotation = 270f
                } else {
                    triangle.rotation = 90f
                }

                // Calculate triangle top margin
                val minMargin = containerPadding + cornerRadius
                // For parentH=100 with minMargin 18 and triangleW 16, maxMargin is 66.
                val maxMargin = parentH - minMargin - triangleW
                var newTriangleY = location[1] - yPos - triangleW / 2
                if (newTriangleY < minMargin) {
                    newTriangleY = minMargin
                } else if (newTriangleY > maxMargin) {
                    newTriangleY = maxMargin
                }
                triangleLayoutParams.setMargins(
                    0,
                    newTriangleY,
                    0,
                    0
                )

                triangleLayoutParams.gravity = Gravity.TOP
            }
        }

        // Outline providers exist only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            triangle.outlineProvider = TriangleOutline(triangleW)
        }
        // The params objects were changed in place; setting them back requests a new layout.
        triangle.layoutParams = triangleLayoutParams
        container.layoutParams = containerLayoutParams

        showAtLocation(
            activity.window.decorView,
            Gravity.TOP or Gravity.START, xPos, yPos
        )
        contentView.isFocusable = true
        // Posted so the focus request and the click listener are applied after the window is
        // shown.
        contentView.post {
            contentView.requestFocus()
            contentView.setOnClickListener {
                dismiss()
            }
        }
    }

    companion object {
        const val TIP_TYPE_MICROPHONE = 1
        const val TIP_TYPE_CAMERA = 2
        const val TIP_TYPE_MEDIA = 3

        /**
         * These values select the branch in `showAtLocation`; END and START are mirrored when
         * `avc_is_right_to_left` is true.
         */
        const val DIRECTION_UP = 0
        const val DIRECTION_DOWN = 1
        const val DIRECTION_END = 2
        const val DIRECTION_START = 3
    }
}

/*
 * A LinearLayoutManager that caps the RecyclerView's measured width and height to limits given in
 * dp. A limit whose integer part is 0 means no cap, and the parent's spec is passed through
 * unchanged. Changing either limit requests a new layout so the cap takes effect.
 */
package io.agora.avc.app.address

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import io.agora.avc.utils.DensityUtils

/**
 *  自定义 LayoutManager ，支持设置最大宽度和最大高度
 */
class MaxSizeLayoutManager @JvmOverloads constructor(
    context: Context?,
    orientation: Int = VERTICAL,
    reverseLayout: Boolean = false,
    maxWidth: Float = 0f,
    maxHeight: Float = 0f
) : LinearLayoutManager(context, orientation, reverseLayout) {
    /**
     * 最大宽度
     */
    var maxWidth: Float = maxWidth
        set(value) {
            field = value
            requestLayout()
        }
    /**
     * 最大高度
     */
    var maxHeight: Float = maxHeight
        set(value) {
            field = value
            requestLayout()
        }

    override fun setMeasuredDimension(childrenBounds: Rect?, wSpec: Int, hSpec: Int) {
        // The float is truncated, so 0.7 counts as 0 and leaves the width uncapped.
        val width = if (maxWidth.toInt() == 0) {
            wSpec
        } else {
            // AT_MOST lets the list shrink to its children but never exceed the limit. For
            // example, 200 dp at density 3 gives a 600 px ceiling.
            View.MeasureSpec.makeMeasureSpec(DensityUtils.dp2px(maxWidth), View.MeasureSpec.AT_MOST)
        }

        val height = if (maxHeight.toInt() == 0) {
            hSpec
        } else {
            View.MeasureSpec.makeMeasureSpec(DensityUtils.dp2px(maxHeight), View.MeasureSpec.AT_MOST)
        }

        super.setMeasuredDimension(childrenBounds, width, height)
    }
}

/*
 * Item decoration for a vertical RecyclerView. It reserves space below each row except the last
 * adapter position and paints the divider drawable into that space. getItemOffsets adds
 * dividerHeight pixels under a row. onDraw then places the drawable just below each attached
 * child, spanning the parent's width less its padding and the two margins. Without a context or a
 * drawable, nothing is reserved or drawn.
 */
package io.agora.avc.widget.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a horizontal line (the drawable's intrinsic height, at least 1 px) between the rows of a
 * vertical list, inset by marginStart and marginEnd pixels; no line follows the last row.
 */
class VerticalDivider(
    context: Context?,
    @DrawableRes drawableRes: Int,
    private val marginStart: Int,
    private val marginEnd: Int
) : RecyclerView.ItemDecoration() {

    private val divider: Drawable? = context?.let { AppCompatResources.getDrawable(it, drawableRes) }

    /**
     * Recomputed on each read, so a drawable with no intrinsic height (reported as -1) still gets
     * 1 px.
     */
    private val dividerHeight: Int
        get() = (divider?.intrinsicHeight ?: 0).coerceAtLeast(1)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // Example: with 5 items, positions 0 to 3 get the offset and position 4 does not. A view
        // with no adapter position gets none.
        if (divider != null && position != RecyclerView.NO_POSITION && position < count - 1) {
            outRect.set(0, 0, 0, dividerHeight)
        } else {
            outRect.setEmpty()
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        val count = parent.adapter?.itemCount ?: 0
        val left = parent.paddingLeft + marginStart
        val right = parent.width - parent.paddingRight - marginEnd
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= count - 1) continue
            // The line starts at the child's bottom edge past its bottom margin and follows
            // translationY, so it moves with a row during item animations.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin +
                child.translationY.toInt()
            drawable.setBounds(left, top, right, top + dividerHeight)
            drawable.draw(canvas)
        }
    }
}

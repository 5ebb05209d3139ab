/*
 * List view that measures itself tall enough to hold every item, so the scroll container around it
 * does the scrolling instead of the list.
 */
package io.agora.avc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ListView

/**
 * 自定义ListView
 * 作用: 在ScrollView中使用时套用此ListView
 */
class NestedListView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ListView(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A measure spec keeps the size in 30 bits, so MAX_VALUE shr 2 is the largest size it can
        // hold; with AT_MOST the list measures all its rows.
        val expandSpec = MeasureSpec.makeMeasureSpec(
            Int.MAX_VALUE shr 2,
            MeasureSpec.AT_MOST
        )
        super.onMeasure(widthMeasureSpec, expandSpec)
    }
}

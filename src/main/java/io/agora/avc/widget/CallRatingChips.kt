/*
 * Lists call rating choices as chips built from (tag, string id) pairs, and reports or sets the
 * selection by those tags instead of view ids. The second value of each pair goes through
 * StringUtils.resolveString to become the chip text.
 */
package io.agora.avc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import io.agora.avc.R
import io.agora.avc.utils.StringUtils

class CallRatingChips @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChipGroup(context, attrs, defStyleAttr) {

    private fun addItem(item: Pair<Int, Int>) {
        val chip = createItem()
        chip.tag = item.first
        chip.text = StringUtils.resolveString(item.second)
        addView(chip)
    }

    private fun createItem(): Chip {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.avc_item_call_rating_chip, this, false)
        return view as Chip
    }

    fun getCheckedTags(): List<Int> {
        return checkedChipIds.map {
            findViewById<View>(it)?.tag as Int
        }
    }

    /**
     * Every child whose tag equals the given one is checked, so a tag with no matching chip
     * changes nothing.
     */
    fun setChecked(tag: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.tag == tag) {
                check(child.id)
            }
        }
    }

    /**
     * Appends in list order without removing existing chips.
     */
    fun addItems(list: List<Pair<Int, Int>>) {
        list.forEach {
            addItem(it)
        }
    }

    fun hasChecked(): Boolean {
        return checkedChipIds.isNotEmpty()
    }
}

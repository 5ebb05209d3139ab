/*
 * Fills a chip group with one chip per (tag, string id) pair and reads the selection back as tags
 * rather than view ids. Each chip keeps its Int tag, so getCheckedTags and setChecked work only on
 * chips added through addItems.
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

class BugReportChipGroup @JvmOverloads constructor(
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
            .inflate(R.layout.avc_item_bug_report_chip, this, false)
        return view as Chip
    }

    fun getCheckedTags(): List<Int> {
        return checkedChipIds.map {
            // The cast assumes every checked id belongs to a chip added here, whose tag is an Int.
            findViewById<View>(it)?.tag as Int
        }
    }

    fun setChecked(tag: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.tag == tag) {
                check(child.id)
            }
        }
    }

    /**
     * Chips are appended, and calling this again does not clear earlier ones.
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

/*
 * Shows a dropdown of three resolution labels, starting on the text from resolutionDetail(1), and
 * reports the position the user picks to a single listener. The adapter's filter never narrows the
 * list, so typing or refiltering always offers all three entries. Picks are passed on as list
 * positions, so any caller that maps positions to resolutions must follow the order of
 * resolutionValues.
 */
package io.agora.avc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filter.FilterResults
import androidx.constraintlayout.widget.ConstraintLayout
import io.agora.avc.R
import io.agora.avc.config.resolutionDetail
import io.agora.avc.databinding.AvcLayoutSettingsItemResolutionBinding

class ResolutionSetting @JvmOverloads constructor(context: Context,
                                                    attributeSet: AttributeSet? = null,
                                                    defStyleAttr: Int = 0)
    : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding = AvcLayoutSettingsItemResolutionBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Order matters: a pick's position in this list is the value the listener receives, so 0 is
     * "360P" and 2 is "720P".
     */
    private val resolutionValues by lazy { listOf("360P", "480P", "720P") }
    private var isScopeRoom: Boolean
    private var mResolutionChangedListener: OnResolutionChangedListener? = null

    init {
        val values = context.obtainStyledAttributes(attributeSet, R.styleable.AvcResolutionSetting)
        // Any nonzero scope attribute sets isScopeRoom to true; a missing attribute defaults to 0,
        // which gives false.
        isScopeRoom = values.getInt(R.styleable.AvcResolutionSetting_avc_scope, 0) != 0
        values.recycle()
        // setText is called with filter set to false, so showing the initial label does not run
        // the filter or open the dropdown.
        setResolution(1)
        binding.resolutionDropdown.setAdapter(object : ArrayAdapter<String>(context, R.layout.avc_item_simple_dropdown_item_1line, resolutionValues) {
            override fun getFilter(): Filter {
                // Never narrows the list, so every resolution stays selectable
                return object : Filter() {
                    override fun performFiltering(constraint: CharSequence?): FilterResults {
                        val filterResults = FilterResults()
                        filterResults.values = resolutionValues
                        filterResults.count = resolutionValues.size
                        return filterResults
                    }

                    /**
                     * The count is always 3 here, so only the data-changed branch is reached while
                     * the list stays as it is.
                     */
                    override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                        if (results.count > 0) {
                            notifyDataSetChanged()
                        } else {
                            notifyDataSetInvalidated()
                        }
                    }
                }
            }
        })
        // The position goes out as is: tapping "480P" sends 1.
        binding.resolutionDropdown.setOnItemClickListener { _, _, position, _ ->
            notifyResolutionChanged(position)
        }
        binding.resolutionDropdown.setOnDismissListener {
            // Clearing focus on dismiss leaves the field out of the focused state once the list
            // closes.
            binding.resolutionDropdown.clearFocus()
        }
    }

    private fun notifyResolutionChanged(resolution: Int) {
        // This does nothing until a listener has been set.
        mResolutionChangedListener?.onResolutionChanged(resolution)
    }

    fun setResolution(resolution: Int) {
        binding.resolutionDropdown.setText(resolutionDetail(resolution), false)
    }

    /**
     * Only one listener is held, so each call replaces the previous one.
     */
    fun setOnResolutionChangedListener(listener: OnResolutionChangedListener) {
        mResolutionChangedListener = listener
    }

    fun interface OnResolutionChangedListener {
        fun onResolutionChanged(position: Int)
    }

}

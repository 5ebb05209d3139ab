/*
 * Shows a vertical, non-scrolling stack of meeting status rows, with at most one row per itemType.
 * It does this by building a new list and handing it to StatusPopAdapter through submitList. The
 * adapter is wrapped in a slide-in-left animation adapter, with a custom divider and a slide-in
 * item animator. showStatus adds or replaces a row and removeStatus filters one out.
 * updateDuration writes text straight into an already bound view holder instead of resubmitting
 * the list.
 */
package io.agora.avc.widget.pop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.agora.avc.R
import io.agora.avc.bo.MeetingStatus
import io.agora.avc.databinding.AvcLayoutStatusPopBinding
import jp.wasabeef.recyclerview.adapters.SlideInLeftAnimationAdapter
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator

class StatusPop @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates into this view and attaches to it. The first access happens in init, so the layout
     * exists before any other call.
     */
    private val binding: AvcLayoutStatusPopBinding by lazy {
        AvcLayoutStatusPopBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val adapter: StatusPopAdapter by lazy {
        StatusPopAdapter()
    }

    init {
        binding.statusList.layoutManager =
            object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                // Scrolling is turned off, so rows beyond the visible area cannot be scrolled into
                // view.
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        binding.statusList.adapter = SlideInLeftAnimationAdapter(adapter)

        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(context, R.drawable.avc_shape_pop_divider)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        binding.statusList.addItemDecoration(dividerItemDecoration)

        val animator = SlideInLeftAnimator()
        animator.apply {
            addDuration = 500L
            removeDuration = 500L
            changeDuration = 300L
            moveDuration = 300L
        }
        layoutAnimationListener = object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // When a layout animation of this view ends, the view hides itself if no rows
                // remain and shows itself otherwise.
                visibility = if (adapter.itemCount > 0) View.VISIBLE else View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        }
        binding.statusList.itemAnimator = animator
    }

    private fun submitList(newList: List<MeetingStatus>) {
        adapter.submitList(newList)
    }

    fun showStatus(meetingStatus: MeetingStatus) {
        visibility = View.VISIBLE
        val newList = mutableListOf<MeetingStatus>()
        // Always builds a new list, so the adapter receives a different instance. For example,
        // with [A(type 1), B(type 2)], a new C of type 2 gives [A, C] in the same order, while a D
        // of type 5 gives [A, B, D].
        if (adapter.itemCount == 0) newList.add(meetingStatus)
        else {
            var find = false
            adapter.currentList.forEach {
                if (it.itemType == meetingStatus.itemType) {
                    find = true
                    newList.add(meetingStatus)
                } else {
                    newList.add(it)
                }
            }
            if (!find) newList.add(meetingStatus)
        }
        submitList(newList)
    }

    fun removeStatus(itemType: Int) {
        val newList = mutableListOf<MeetingStatus>()
        // Removes every row of the given type. This does not change visibility itself.
        adapter.currentList.forEach {
            if (it.itemType != itemType) newList.add(it)
        }
        submitList(newList)
    }

    fun updateDuration(duration: String) {
        // the duration is shown by the last item of type 0
        var index = 0
        // If no item is the cloud recording, index stays 0 and the first holder is updated.
        adapter.currentList.forEachIndexed { _index, status ->
            if (status.itemType == MeetingStatus.ITEM_TYPE_CLOUD_RECORDING) index = _index
        }
        // Returns null when that position is not laid out, and then the text is left unchanged.
        // With the list [X, recording], index is 1.
        val vh: RecyclerView.ViewHolder? = binding.statusList.findViewHolderForAdapterPosition(index)
        if (vh is StatusPopViewHolder) {
            vh.updateDuration(duration)
        }
    }
}

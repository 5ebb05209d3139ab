/*
 * Shows meeting notifications in a vertical list whose items slide in from the right and can be
 * swiped away, and hides the whole view when no items remain. Callers set click and swipe
 * listeners, which are stored on the one shared adapter, then push data through submitList.
 * Visibility is raised as soon as a non-empty list arrives, and is lowered only by the item
 * animator once an add or removal leaves the adapter empty.
 */
package io.agora.avc.widget.pop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.agora.avc.R
import io.agora.avc.bo.MeetingNotification
import io.agora.avc.databinding.AvcLayoutNotificationPopBinding
import io.agora.avc.widget.helper.SlideRemoveHelper
import jp.wasabeef.recyclerview.adapters.SlideInRightAnimationAdapter
import jp.wasabeef.recyclerview.animators.SlideInRightAnimator
import io.agora.logger.Logger

/**
 * [ConstraintLayout] for adding floating notification messages pop-up.
 *
 * @constructor
 *
 * @param context [Context].
 * @param attrs [AttributeSet].
 * @param defStyleAttr defStyleAttr.
 */
class NotificationPop @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "[UI][NotificationPop]"
    }

    private val binding: AvcLayoutNotificationPopBinding
    /**
     * The swipe helper, the animation wrapper and the listener setters all use this one adapter
     * instance, so they act on the same list.
     */
    private val adapter = NotificationPopAdapter()

    init {
        binding = AvcLayoutNotificationPopBinding.inflate(LayoutInflater.from(context), this, true)
        // The layout manager reports that it can scroll vertically whatever the item count.
        binding.notificationList.layoutManager = object : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return true
            }
        }
        // The wrapper only animates items as they bind; submitList and the listeners still go to
        // the inner adapter.
        binding.notificationList.adapter = SlideInRightAnimationAdapter(adapter)
        SlideRemoveHelper(adapter).attachToRecyclerView(binding.notificationList)
        binding.notificationList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            // If the drawable cannot be loaded, the divider keeps its default drawable.
            AppCompatResources.getDrawable(context, R.drawable.avc_shape_pop_divider)?.let {
                setDrawable(it)
            }
        })
        // If there are no messages to show, then hide itself.
        binding.notificationList.itemAnimator = object : SlideInRightAnimator() {

            override fun onAddStarting(item: RecyclerView.ViewHolder?) {
                visibility = if (adapter.itemCount > 0) View.VISIBLE else View.GONE
            }

            // Runs after the slide-out ends, so swiping away the only item leaves itemCount at 0
            // and sets the view to GONE once the animation has played.
            override fun onRemoveFinished(item: RecyclerView.ViewHolder?) {
                visibility = if (adapter.itemCount > 0) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Set click listener of items of the list.
     */
    fun setOnClickListener(onClickListener: (view: View, item: MeetingNotification, position: Int) -> Unit) {
        adapter.onClickListener = onClickListener
    }

    /**
     * Set swipe listener of items of the list.
     */
    fun setOnItemSwipedDismissListener(onItemSwipedDismissListener: ((item: MeetingNotification, position: Int) -> Unit)) {
        adapter.onItemSwipedDismissListener = onItemSwipedDismissListener
    }

    /**
     * Submit a list of [MeetingNotification]s to the list for showing the messages.
     */
    fun submitList(list: MutableList<MeetingNotification>) {
        Logger.i(TAG, "submit list, list size:${list.size}")
        // An empty list does not hide the view here; hiding is left to onRemoveFinished in the
        // animator.
        if (list.isNotEmpty()) {
            visibility = View.VISIBLE
        }
        adapter.submitList(list)
    }
}

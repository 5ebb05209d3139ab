/*
 * Shows meeting notifications in a RecyclerView, choosing one of two row layouts from each item's
 * noticeType and passing row clicks and swipe dismissals to two settable callbacks. A type of 2
 * gets the B binding and holder, and every other value gets the AC binding and holder. Bound
 * holders report clicks back here. The adapter re-reads the holder's current position before
 * calling onClickListener. Both callbacks are cleared when the adapter is detached, so they must
 * be set again after reattaching.
 */
package io.agora.avc.widget.pop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.agora.avc.R
import io.agora.avc.bo.MeetingNotification
import io.agora.avc.click.AntiShakeClickListener
import io.agora.avc.databinding.AvcItemNotificationPopAcBinding
import io.agora.avc.databinding.AvcItemNotificationPopBBinding
import io.agora.avc.widget.helper.ItemTouchHelperAdapter

class NotificationPopAdapter :
    ListAdapter<MeetingNotification, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<MeetingNotification>() {
        /**
         * Two items count as the same notification only when the code's stringsId, the noticeType
         * and the notificationType all match. For example, equal codes with different
         * notificationType are diffed as a removal plus an insertion.
         */
        override fun areItemsTheSame(
            oldItem: MeetingNotification,
            newItem: MeetingNotification
        ): Boolean =
            oldItem.code.stringsId == newItem.code.stringsId
                    && oldItem.noticeType == newItem.noticeType
                    && oldItem.notificationType == newItem.notificationType

        /**
         * Always true, so an item judged the same keeps its row and is not rebound, even if its
         * title or other fields changed.
         */
        override fun areContentsTheSame(
            oldItem: MeetingNotification,
            newItem: MeetingNotification
        ): Boolean =
            true
    }), ItemTouchHelperAdapter {

    var onClickListener: ((view: View, item: MeetingNotification, position: Int) -> Unit)? = null
    var onItemSwipedDismissListener: ((item: MeetingNotification, position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // viewType comes from getItemViewType, which is the item's noticeType. Only 2 selects the
        // B layout, and any other number falls back to AC.
        if (viewType == 2) {
            val itemViewBinding = AvcItemNotificationPopBBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            viewHolder = NotificationPopBViewHolder(itemViewBinding)
        } else {
            val itemViewBinding = AvcItemNotificationPopAcBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            viewHolder = NotificationPopACViewHolder(itemViewBinding)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NotificationPopACViewHolder) {
            val item = getItem(position)
            holder.onBind(item)
            holder.setOnClickListener(object : AntiShakeClickListener() {
                override fun onAntiShakeClicked(view: View?) {
                    // The position is read at click time rather than taken from the bind, because
                    // rows can move after binding. NO_POSITION means the row is being removed, so
                    // the click is dropped.
                    val adapterPosition = holder.adapterPosition
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        view?.let {
                            when (it.id) {
                                R.id.ivClose,
                                R.id.tvMessage -> {
                                    // The item is looked up again by the current position, so it
                                    // matches the list as it is now, not as it was at bind time.
                                    onClickListener?.invoke(view, getItem(adapterPosition), adapterPosition)
                                }
                            }
                        }
                    }
                }
            })
        } else if (holder is NotificationPopBViewHolder) {
            val item = getItem(position)
            holder.onBind(item)
            // Unlike the AC branch, the notification here is the one the holder captured when it
            // was bound. Only views with the btnPositive or btnNegative ids are forwarded, and
            // every other click the holder reports is ignored.
            holder.setOnClickListener { view, notification ->
                val adapterPosition = holder.adapterPosition
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    when (view.id) {
                        R.id.btnPositive,
                        R.id.btnNegative -> {
                            onClickListener?.invoke(view, notification, adapterPosition)
                        } }
                }
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Once detached, the adapter holds no references to the owner's callbacks.
        onClickListener = null
        onItemSwipedDismissListener = null
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).noticeType
    }

    // Dragging is a no-op here, and the list order is left unchanged.
    override fun onItemMove(fromPosition: Int, toPosition: Int) { }

    override fun onItemDismiss(position: Int) {
        // Nothing here submits a new list, so taking the swiped item out is left to the callback,
        // which gets the item and its position.
        onItemSwipedDismissListener?.invoke(getItem(position), position)
    }
}

/*
 * Shows chat messages as rows in one of three layouts, chosen by each message's itemViewType: 0
 * gives the left layout, 1 gives the right layout, and any other value gives the unknown layout.
 * createHolder inflates the binding and wraps it in the matching holder. convert then dispatches
 * on the holder's class to bind the message at that position. Only right-side holders get the
 * click listener, and they get it when they are created.
 */
package io.agora.avc.app.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import io.agora.avc.R
import io.agora.avc.bo.Message
import io.agora.avc.databinding.AvcItemChatLeftBinding
import io.agora.avc.databinding.AvcItemChatRightBinding
import io.agora.avc.databinding.AvcItemChatUnknownBinding
import io.agora.frame.base.BaseRecyclerAdapter

class ChatAdapter : BaseRecyclerAdapter<Message, RecyclerView.ViewHolder>() {
    private var itemClickListener: ItemClickListener? = null

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * The items argument is not used; the message is read from data at the position, and the
     * holder's class, fixed when it was created from the view type, decides which bind runs.
     */
    override fun convert(holder: RecyclerView.ViewHolder, items: MutableList<Message>?, position: Int) {
        when (holder) {
            is ChatRightViewHolder -> holder.bind(data[position])
            is ChatLeftViewHolder -> holder.bind(data[position])
            is ChatUnknownViewHolder -> holder.bind(data[position])
        }
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each branch inflates with attachToParent false, because RecyclerView attaches the row
        // view itself.
        val holder = when (viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<AvcItemChatLeftBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.avc_item_chat_left,
                    parent, false
                )
                ChatLeftViewHolder(binding)
            }
            1 -> {
                val binding = DataBindingUtil.inflate<AvcItemChatRightBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.avc_item_chat_right,
                    parent, false
                )
                ChatRightViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<AvcItemChatUnknownBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.avc_item_chat_unknown,
                    parent, false
                )
                ChatUnknownViewHolder(binding)
            }
        }
        // The listener is handed over only at creation time, so a listener set after right-side
        // holders exist reaches only holders created later.
        if (holder is ChatRightViewHolder) {
            holder.setItemClickListener(itemClickListener)
        }
        return holder
    }

    /**
     * The type comes straight from the message, so it must match the 0/1/other cases in
     * createHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].itemViewType
    }

    /**
     * ChatFragment calls this in initialize, before any rows are laid out, so every right-side
     * holder receives the listener.
     */
    fun setItemClickListener(listener: ItemClickListener?) {
        this.itemClickListener = listener
    }
}

package io.agora.avc.app.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.agora.avc.bo.Message
import io.agora.avc.bo.MessageStatus
import io.agora.avc.databinding.AvcItemChatRightBinding

/**
 * The local user's own message with its sending state: "sending" while it is on its way, a
 * failure text (a tap on it asks to send again) when it failed, nothing once delivered.
 */
class ChatRightViewHolder(val binding: AvcItemChatRightBinding) : RecyclerView.ViewHolder(binding.root) {

    private var itemClickListener: ChatAdapter.ItemClickListener? = null

    init {
        binding.tvStatus.setOnClickListener {
            // NO_POSITION while the item is being removed or rebound; such taps are dropped.
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                itemClickListener?.onItemClick(position)
            }
        }
    }

    fun setItemClickListener(listener: ChatAdapter.ItemClickListener?) {
        itemClickListener = listener
    }

    fun bind(message: Message) {
        binding.tvContent.text = message.textContent
        // Every branch sets visibility, so a recycled holder never keeps the previous message's
        // state.
        when (message.status) {
            MessageStatus.LOADING.value -> {
                binding.tvStatus.visibility = View.VISIBLE
                binding.tvStatus.sending()
            }
            MessageStatus.FAILURE.value, MessageStatus.ERROR.value -> {
                binding.tvStatus.visibility = View.VISIBLE
                binding.tvStatus.sendFailure()
            }
            else -> binding.tvStatus.visibility = View.GONE
        }
    }
}

package io.agora.avc.app.chat

import androidx.recyclerview.widget.RecyclerView
import io.agora.avc.bo.Message
import io.agora.avc.databinding.AvcItemChatLeftBinding

/**
 * A message from another attendee: the sender's name above the text.
 */
class ChatLeftViewHolder(val binding: AvcItemChatLeftBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both fields are set on every bind, so a recycled holder never shows the previous message.
     */
    fun bind(message: Message) {
        binding.tvName.text = message.senderName
        binding.tvContent.text = message.textContent
    }
}

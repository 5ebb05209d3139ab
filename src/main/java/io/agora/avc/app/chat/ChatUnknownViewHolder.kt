package io.agora.avc.app.chat

import androidx.recyclerview.widget.RecyclerView
import io.agora.avc.bo.Message
import io.agora.avc.databinding.AvcItemChatUnknownBinding

/**
 * A message of a type this version does not know: only its text is shown.
 */
class ChatUnknownViewHolder(val binding: AvcItemChatUnknownBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set on every bind, so a recycled holder shows the new message's text.
     */
    fun bind(message: Message) {
        binding.tvContent.text = message.textContent
    }
}

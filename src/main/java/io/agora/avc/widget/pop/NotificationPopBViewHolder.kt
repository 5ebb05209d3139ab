/*
 * Renders one notification row with a message and two buttons whose labels depend on the
 * notification code. Each bind attaches click handlers to the row and to both buttons. All three
 * pass the clicked view and the bound item to the single listener set through setOnClickListener,
 * so the receiver tells them apart by view id. The listener is read at click time, so it can be
 * set before or after onBind.
 */
package io.agora.avc.widget.pop

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.agora.avc.R
import io.agora.avc.bo.MeetingNotification
import io.agora.avc.bo.NoticeCode
import io.agora.avc.click.AntiShakeClickListener
import io.agora.avc.databinding.AvcItemNotificationPopBBinding

class NotificationPopBViewHolder(val binding: AvcItemNotificationPopBBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Shared by all three click handlers. While it is null, clicks do nothing.
     */
    private var onItemClickListener: ((view: View, item: MeetingNotification) -> Unit)? = null

    fun onBind(item: MeetingNotification) {
        binding.messageText.text = item.title
        setButtonText(item.code)
        // Handlers are replaced on every bind, so a recycled holder reports the newly bound item.
        // The row itself reports clicks with its own root view.
        itemView.setOnClickListener(object : AntiShakeClickListener() {
            override fun onAntiShakeClicked(view: View?) {
                view?.let {
                    onItemClickListener?.invoke(it, item)
                }
            }
        })
        binding.positiveButton.setOnClickListener(object : AntiShakeClickListener() {
            override fun onAntiShakeClicked(view: View?) {
                view?.let {
                    onItemClickListener?.invoke(it, item)
                }
            }
        })
        binding.negativeButton.setOnClickListener(object : AntiShakeClickListener() {
            override fun onAntiShakeClicked(view: View?) {
                view?.let {
                    onItemClickListener?.invoke(it, item)
                }
            }
        })

    }

    fun setOnClickListener(listener: ((view: View, item: MeetingNotification) -> Unit)?) {
        onItemClickListener = listener
    }

    /**
     * 根据code动态添加按钮文字
     */
    fun setButtonText(code: NoticeCode) {
        // Codes not listed leave the button labels untouched. On a recycled holder, that means a
        // previous item's labels can remain.
        when (code) {
            NoticeCode.CODE_AS_ROOM_ASK_HOST_EN,
            NoticeCode.CODE_AS_ROOM_ASK_HOST_CN,
            NoticeCode.CODE_AS_OPEN_TITLE_EN,
            NoticeCode.CODE_AS_OPEN_TITLE_CN,
            NoticeCode.CODE_ROOM_RTM_DISCONNECTED_PREVIEW -> {
                binding.positiveButton.setText(R.string.avc_yes_button)
                binding.negativeButton.setText(R.string.avc_no_button)
            }
            NoticeCode.CODE_PEER_INVITE_CAMERA_RECEIVE,
            NoticeCode.CODE_PEER_INVITE_MICROPHONE_RECEIVE -> {
                binding.positiveButton.setText(R.string.avc_pop_confirm_open)
                binding.negativeButton.setText(R.string.avc_pop_cancel_refuse)
            }
            else -> {
            } }
    }
}

package io.agora.avc.widget.pop

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.agora.avc.R
import io.agora.avc.bo.MeetingNotification
import io.agora.avc.databinding.AvcItemNotificationPopAcBinding
import io.agora.avc.utils.SpanUtils
import io.agora.avc.utils.StringUtils
import io.agora.avc.utils.ThemeUtils

/**
 * [RecyclerView.ViewHolder] for an item of [NotificationPop].
 *
 * @property binding [AvcItemNotificationPopAcBinding]
 *
 * @constructor
 */
class NotificationPopACViewHolder(val binding: AvcItemNotificationPopAcBinding) : RecyclerView.ViewHolder(binding.root) {

    private var onClickListener: View.OnClickListener? = null

    /**
     * Refresh the UI of the [RecyclerView.ViewHolder]
     */
    fun onBind(item: MeetingNotification) {
        // Content is appended under the title on its own line; otherwise only the title is shown.
        if (!StringUtils.isEmpty(item.content)) {
            SpanUtils.with(binding.messageText)
                .append(item.title)
                .appendLine()
                .append(item.content!!)
                .also {
                    // When the content is a link, the whole text gets a clickable span in the
                    // theme's primary color that forwards to the close-icon listener.
                    if (item.contentIsLink) it.setClickSpan(ThemeUtils.getThemeAttr(itemView.context, R.attr.colorPrimary), false) {
                        // Nothing happens if no listener has been set yet.
                        onClickListener?.onClick(it)
                    }
                }.create()
        } else {
            binding.messageText.text = item.title
        }
        // The close icon and the icon are only shown for notice type 1.
        binding.ivClose.visibility = if (item.noticeType == 1) View.VISIBLE else View.GONE
        binding.ivIcon.visibility = if (item.noticeType == 1) View.VISIBLE else View.GONE
    }

    /**
     * Set the listener for the close icon and for clicks on linked content.
     *
     * @param onClickListener [View.OnClickListener].
     */
    fun setOnClickListener(onClickListener: View.OnClickListener) {
        this.onClickListener = onClickListener
        // The same listener serves the close icon and the link span, so the handler must accept
        // clicks from either view.
        binding.ivClose.setOnClickListener(onClickListener)
    }
}

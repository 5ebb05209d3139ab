package io.agora.avc.app.attendees

import androidx.recyclerview.widget.RecyclerView
import io.agora.avc.databinding.AvcItemEmptyViewBinding

/**
 * 空列表占位用视图持有类。
 *
 * A view holder for the empty view placeholder.
 */
class EmptyViewHolder(val binding: AvcItemEmptyViewBinding) :
    RecyclerView.ViewHolder(binding.root)

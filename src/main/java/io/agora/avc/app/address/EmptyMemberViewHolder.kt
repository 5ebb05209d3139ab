/*
 * Wraps an inflated empty-member item binding as a RecyclerView row holder.
 */
package io.agora.avc.app.address

import androidx.recyclerview.widget.RecyclerView
import io.agora.avc.databinding.AvcItemEmptyMemberViewBinding

class EmptyMemberViewHolder(val binding: AvcItemEmptyMemberViewBinding) :
    RecyclerView.ViewHolder(binding.root)

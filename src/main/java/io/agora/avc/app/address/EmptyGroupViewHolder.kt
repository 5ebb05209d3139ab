/*
 * Wraps an empty-group item binding as a RecyclerView view holder, with its root as the item view.
 */
package io.agora.avc.app.address

import androidx.recyclerview.widget.RecyclerView

import io.agora.avc.databinding.AvcItemEmptyGroupViewBinding

class EmptyGroupViewHolder(val binding: AvcItemEmptyGroupViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

}

/*
 * Binds one member row with a name, an avatar and a delete button, and guards the button against
 * repeated taps.
 */
package io.agora.avc.app.group

import android.annotation.SuppressLint

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import io.agora.avc.R
import io.agora.avc.app.address.AddressItem
import io.agora.avc.app.address.MemberNode
import io.agora.avc.databinding.AvcItemGroupTailoredMemberBinding
import io.agora.avc.utils.StringUtils

class GroupTailoredViewHolder(
    val binding: AvcItemGroupTailoredMemberBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Clicks are turned off before onDel runs, so a second tap on the same row can't remove
     * another entry.
     */
    private fun onDeleteClick(onDel: () -> Unit) {
        binding.ivDel.isClickable = false
        onDel()
    }

    @SuppressLint("SetTextI18n")
    fun bind(node: AddressItem?, onDel: () -> Unit) {
        if (node is MemberNode) {
            if (StringUtils.isEmpty(node.alias)) {
                binding.tvName.text = node.name.toString()
            } else {
                binding.tvName.text = "${node.name}(${node.alias})"
            }
            Glide.with(binding.root.context)
                .load(node.avatar)
                .centerCrop()
                .placeholder(R.drawable.avc_ic_head_portrait2)
                .into(binding.ivPhoto)
            // Holders are recycled, so each bind turns clicks back on after onDeleteClick turned
            // them off.
            binding.ivDel.isClickable = true
            binding.ivDel.setOnClickListener { onDeleteClick(onDel) }
        }
    }
}

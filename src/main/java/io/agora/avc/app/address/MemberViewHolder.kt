/*
 * Binds an address-book member row. Items that are not a MemberNode leave the row unchanged. The
 * checkbox shows the checked state but is disabled for joined members, so they can't be toggled.
 * The name is shown with the alias in parentheses when present, and the avatar loads through Glide
 * with a placeholder.
 */
package io.agora.avc.app.address

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.agora.avc.R
import io.agora.avc.databinding.AvcItemAddressBookMemberBinding
import io.agora.avc.utils.StringUtils

class MemberViewHolder(
    val binding: AvcItemAddressBookMemberBinding
):RecyclerView.ViewHolder(binding.root) {
    fun bind(item: AddressItem?){
        if(item !is MemberNode)return
        binding.checkBox.isEnabled=!item.isJoined
        binding.checkBox.isChecked=item.isChecked
        if(StringUtils.isEmpty(item.alias)){
            binding.nameText.text="${item.name}"
        }
        else{
            binding.nameText.text="${item.name}(${item.alias})"
        }
        Glide.with(binding.root.context)
            .load(item.avatar)
            .centerCrop()
            .placeholder(R.drawable.avc_ic_head_portrait2)
            .into(binding.photo)
    }
}

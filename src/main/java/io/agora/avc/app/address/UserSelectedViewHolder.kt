/*
 * Binds only the avatar of a selected user, center-cropped into the photo view. The head-portrait
 * placeholder shows while it loads.
 */
package io.agora.avc.app.address

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.agora.avc.R
import io.agora.avc.databinding.AvcItemUserSelectedBinding

class UserSelectedViewHolder(val binding: AvcItemUserSelectedBinding)
    :RecyclerView.ViewHolder(binding.root) {
    fun bind(selectedNode: MemberNode?){
        Glide.with(binding.root.context).load(selectedNode?.avatar)
            .centerCrop().placeholder(R.drawable.avc_ic_head_portrait2).into(binding.ivPhoto)
    }
}

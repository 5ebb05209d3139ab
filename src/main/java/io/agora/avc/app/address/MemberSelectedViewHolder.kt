/*
 * Binds one selected-member row: the name, with the alias in parentheses if there is one, and the
 * avatar loaded by Glide with a placeholder. It also sets up a delete icon that reports a single
 * tap.
 */
package io.agora.avc.app.address

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.agora.avc.R
import io.agora.avc.databinding.AvcItemMemberSelectedBinding
import io.agora.avc.utils.StringUtils

class MemberSelectedViewHolder(
    val binding: AvcItemMemberSelectedBinding
):RecyclerView.ViewHolder(binding.root) {
    companion object {
        private fun onDeleteClicked(
            holder: MemberSelectedViewHolder,
            onItemDelete: () -> Unit,
            v: View
        ) {
            // Clickability is turned off before the callback runs, so repeated taps on the same
            // row do not delete twice. bind turns it back on when the holder is reused.
            holder.binding.deleteIcon.isClickable = false
            onItemDelete.invoke()
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(node: MemberNode?, onDel: () -> Unit){
        // A null node leaves whatever the row showed before.
        node ?: return
        if (StringUtils.isEmpty(node.alias)) {
            binding.nameText.text = "${node.name}"
        } else {
            binding.nameText.text = "${node.name}(${node.alias})"
        }
        Glide.with(binding.root.context)
            .load(node.avatar)
            .centerCrop()
            .placeholder(R.drawable.avc_ic_head_portrait2)
            .into(binding.photo)
        binding.deleteIcon.isClickable = true
        binding.deleteIcon.setOnClickListener {
            onDeleteClicked(this, onDel,it)
        }
    }

}

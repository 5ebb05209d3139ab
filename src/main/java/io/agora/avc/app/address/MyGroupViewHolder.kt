/*
 * Binds a group row. The checkbox is set for any item, and MyGroup items also get an icon, arrow
 * visibility and name.
 */
package io.agora.avc.app.address

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.agora.avc.R
import io.agora.avc.databinding.AvcItemMyGroupBinding

class MyGroupViewHolder(
    val binding: AvcItemMyGroupBinding
):RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AddressItem?){
        // This runs before the type check, so items that are not MyGroup still get a checkbox
        // state. A null item clears it.
        binding.checkbox.isChecked = item?.isChecked ?: false
        if(item !is MyGroup)return
        binding.photo.setImageResource(
            if(item.groupId== SpecialIds.MINE_GROUP_ID){
                R.drawable.avc_ic_mine_group
            } else {
                R.drawable.avc_ic_group
            }
        )
        // The arrow is hidden for selected groups and shown for all others.
        binding.ivArrow.visibility = if(item.selected) View.GONE else View.VISIBLE
        binding.nameText.text=item.name
    }
}

/*
 * Binds an address-book group row: the check state from any item, and the name only for a
 * GroupNode.
 */
package io.agora.avc.app.address

import androidx.recyclerview.widget.RecyclerView
import io.agora.avc.databinding.AvcItemAddressBookGroupBinding

class GroupViewHolder(val binding: AvcItemAddressBookGroupBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: AddressItem?) {
        // A null item shows unchecked. A non-GroupNode item leaves nameText as it was on the
        // recycled view.
        binding.checkBox.isChecked = item?.isChecked ?: false
        if (item is GroupNode) {
            binding.nameText.text = item.name
        }
    }
}

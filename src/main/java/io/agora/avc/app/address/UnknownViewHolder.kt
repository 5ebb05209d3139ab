/*
 * Holder for unrecognized rows. bind sets nothing, so the row shows its layout as inflated.
 */
package io.agora.avc.app.address

import androidx.recyclerview.widget.RecyclerView
import io.agora.avc.databinding.AvcItemAddressBookUnknownBinding

class UnknownViewHolder(val binding: AvcItemAddressBookUnknownBinding)
    :RecyclerView.ViewHolder(binding.root) {
    fun bind(){

    }
}

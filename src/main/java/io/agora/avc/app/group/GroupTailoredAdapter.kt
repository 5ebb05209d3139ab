/*
 * Shows a list of AddressItem rows in a RecyclerView and picks each row's layout from the item's
 * own viewType. An item whose type is the error layout gets an ErrorViewHolder, whose confirm
 * button runs the onRefreshClicked callback. Any other type becomes a GroupTailoredViewHolder,
 * whose delete action removes that item from the list and notifies the view.
 */
package io.agora.avc.app.group

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.agora.avc.R
import io.agora.avc.app.address.AddressItem
import io.agora.avc.app.address.ErrorViewHolder
import io.agora.avc.databinding.AvcItemErrorViewBinding
import io.agora.avc.databinding.AvcItemGroupTailoredMemberBinding
import io.agora.frame.base.BaseRecyclerAdapter

class GroupTailoredAdapter(
    private val onRefreshClicked: () -> Unit
) : BaseRecyclerAdapter<AddressItem, RecyclerView.ViewHolder>() {
    override fun createHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.avc_item_error_view -> {
                ErrorViewHolder(
                    AvcItemErrorViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                GroupTailoredViewHolder(
                    AvcItemGroupTailoredMemberBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    private fun onRefreshClick(v: View) = onRefreshClicked()

    override fun getItemViewType(position: Int): Int {
        // The item's viewType holds a layout resource id, which createHolder compares against
        // R.layout.avc_item_error_view.
        return data[position].viewType
    }

    override fun convert(holder: RecyclerView.ViewHolder, items: List<AddressItem>?, position: Int) {
        when (holder) {
            is ErrorViewHolder -> holder.binding.btnConfirm.setOnClickListener(::onRefreshClick)
            is GroupTailoredViewHolder -> holder.bind(items?.get(position)) {
                // The position is read from the holder when the click happens, not from the
                // position captured at bind time, so rows shifted by earlier removals still delete
                // their own entry.
                if (items != null) {
                    (items as MutableList<AddressItem>).removeAt(holder.adapterPosition)
                    notifyItemRemoved(holder.adapterPosition)
                }
            }
        }
    }
}

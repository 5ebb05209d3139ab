/*
 * Renders address-book rows of several kinds in a RecyclerView, taking each row's layout from the
 * item itself. getItemViewType returns the item's stored layout resource ID. createHolder inflates
 * the matching data-binding layout and wraps it in its holder. convert binds the item and attaches
 * click handlers that forward to the optional OnItemActionListener. A view type that matches none
 * of the known layouts gets the unknown-item layout instead of failing, and with no listener every
 * click does nothing because each callback uses a safe call.
 */
package io.agora.avc.app.address

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import io.agora.avc.R
import io.agora.avc.app.attendees.EmptyViewHolder
import io.agora.avc.databinding.AvcItemAddressBookGroupBinding
import io.agora.avc.databinding.AvcItemAddressBookMemberBinding
import io.agora.avc.databinding.AvcItemAddressBookUnknownBinding
import io.agora.avc.databinding.AvcItemEmptyGroupViewBinding
import io.agora.avc.databinding.AvcItemEmptyMemberViewBinding
import io.agora.avc.databinding.AvcItemEmptyViewBinding
import io.agora.avc.databinding.AvcItemErrorViewBinding
import io.agora.avc.databinding.AvcItemMyGroupBinding
import io.agora.frame.base.BaseRecyclerAdapter

class AddressBookAdapter(
    private val listener: OnItemActionListener? = null
) : BaseRecyclerAdapter<AddressItem, RecyclerView.ViewHolder>() {
    override fun getItemViewType(position: Int): Int {
        // The layout ID stored in the item serves directly as the view type that createHolder
        // matches on.
        return data[position].viewType
    }

    /**
     * Click handlers are set again on every bind, replacing those left from the row the recycled
     * holder showed before. Each handler captures position and reads data[position] only when
     * tapped, so it reports whichever item is at that index at click time.
     */
    override fun convert(holder: RecyclerView.ViewHolder, items: MutableList<AddressItem>?, position: Int) {
        when (holder) {
            is MemberViewHolder -> {
                holder.bind(data[position])
                // On member rows the checkbox reports onItemClick, the same callback as tapping
                // the row. Group and my-group rows below report onItemCheck instead.
                holder.binding.checkBox.setOnClickListener {
                    listener?.onItemClick(data[position], position)
                }
            }
            is GroupViewHolder -> {
                holder.bind(data[position])
                holder.binding.checkBox.setOnClickListener {
                    listener?.onItemCheck(data[position], position)
                }
            }
            is MyGroupViewHolder -> {
                holder.bind(data[position])
                holder.binding.checkbox.setOnClickListener {
                    listener?.onItemCheck(data[position], position)
                }
            }
            is EmptyViewHolder -> {
            }
            is ErrorViewHolder -> {
                // The error row's confirm button only asks the listener to retry; reloading the
                // data is left to the listener.
                holder.binding.btnConfirm.setOnClickListener { listener?.onRetry() }
            }
            is EmptyMemberViewHolder -> {
            }
            is EmptyGroupViewHolder -> {
                holder.binding.button.setOnClickListener {
                    listener?.onAddGroup()
                }
            }
            is UnknownViewHolder -> {

            }
        }
        // These handlers are attached to every holder type, including empty and error rows, after
        // the type-specific ones. Returning true consumes the long press, so no ordinary click
        // fires after it.
        holder.itemView.setOnLongClickListener {
            listener?.onItemLongClick(data[position], position)
            return@setOnLongClickListener true
        }
        holder.itemView.setOnClickListener {
            listener?.onItemClick(data[position], position)
        }
    }

    /**
     * Matches viewType against the layout IDs returned by getItemViewType. An ID with no branch
     * here falls through to the unknown-item layout, so the list still renders. Each branch
     * inflates without attaching to parent, because RecyclerView adds the view itself.
     */
    override fun createHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == R.layout.avc_item_address_book_member) {
            val binding: AvcItemAddressBookMemberBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.avc_item_address_book_member,
                parent, false
            )
            MemberViewHolder(binding)
        } else if (viewType == R.layout.avc_item_address_book_group) {
            val binding: AvcItemAddressBookGroupBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.avc_item_address_book_group,
                parent, false
            )
            GroupViewHolder(binding)
        } else if (viewType == R.layout.avc_item_empty_view) {
            val binding: AvcItemEmptyViewBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.avc_item_empty_view,
                parent, false
            )
            EmptyViewHolder(binding)
        } else if (viewType == R.layout.avc_item_error_view) {
            val binding: AvcItemErrorViewBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.avc_item_error_view,
                parent, false
            )
            ErrorViewHolder(binding)
        } else if (viewType == R.layout.avc_item_my_group) {
            val binding: AvcItemMyGroupBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.avc_item_my_group,
                parent, false
            )
            MyGroupViewHolder(binding)
        } else if (viewType == R.layout.avc_item_empty_group_view) {
            val binding: AvcItemEmptyGroupViewBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.avc_item_empty_group_view,
                parent, false
            )
            EmptyGroupViewHolder(binding)
        } else if (viewType == R.layout.avc_item_empty_member_view) {
            val binding: AvcItemEmptyMemberViewBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.avc_item_empty_member_view,
                parent, false
            )
            EmptyMemberViewHolder(binding)
        } else {
            val binding: AvcItemAddressBookUnknownBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.avc_item_address_book_unknown,
                parent, false
            )
            UnknownViewHolder(binding)
        }
    }
}

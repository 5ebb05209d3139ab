/*
 * Adapter for selected-user avatars. createHolder inflates the item layout without attaching it.
 * convert binds the node at a position and sets a click listener that passes that node and its
 * position to the listener registered through setListener.
 */
package io.agora.avc.app.address

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import io.agora.avc.R
import io.agora.avc.databinding.AvcItemUserSelectedBinding
import io.agora.frame.base.BaseRecyclerAdapter

class UserSelectedAdapter:BaseRecyclerAdapter<MemberNode, UserSelectedViewHolder>() {
    companion object {
        private fun onItemClicked(adapter: UserSelectedAdapter, position: Int, it: View) {
            adapter.listener?.onItemClick(adapter.data[position], position)
        }
    }

    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(node: MemberNode, position: Int)
    }

    override fun convert(holder: UserSelectedViewHolder, data: MutableList<MemberNode>?, position: Int) {
        holder.bind(this.data[position])
        // The position is captured at bind time, so a click reports the index from the last bind.
        // With no listener set, the click does nothing.
        holder.itemView.setOnClickListener { onItemClicked(this, position, it) }
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): UserSelectedViewHolder
        = UserSelectedViewHolder(
            DataBindingUtil.inflate<AvcItemUserSelectedBinding>(
                LayoutInflater.from(parent.context),
                R.layout.avc_item_user_selected,
                parent,
                false
            )
        )

    fun setListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}

/*
 * A RecyclerView adapter for the list of selected members. Each row's delete action is reported to
 * the listener with the member and the row position.
 */
package io.agora.avc.app.address

import android.view.LayoutInflater
import android.view.ViewGroup
import io.agora.avc.databinding.AvcItemMemberSelectedBinding
import io.agora.frame.base.BaseRecyclerAdapter

class MemberSelectedAdapter : BaseRecyclerAdapter<MemberNode, MemberSelectedViewHolder>() {
    /**
     * When no listener is set, delete taps do nothing.
     */
    var listener: OnMemberSelectedListener? = null

    interface OnMemberSelectedListener {
        fun onMemberDeleteClicked(node: MemberNode, position: Int)
    }

    override fun convert(holder: MemberSelectedViewHolder, list: MutableList<MemberNode>?, position: Int) {
        // The click callback uses the position captured when the row was bound. It reads data at
        // that index only when the click happens.
        holder.bind(data[position]) {
            listener?.onMemberDeleteClicked(data[position], position)
        }
    }

    /**
     * Inflates the row without attaching it, so the RecyclerView can add it itself.
     */
    override fun createHolder(parent: ViewGroup, viewType: Int): MemberSelectedViewHolder {
        return MemberSelectedViewHolder(
            AvcItemMemberSelectedBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

}

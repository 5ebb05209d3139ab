/*
 * Connects an ItemTouchHelper to an ItemTouchHelperAdapter, turning list swipes and move requests
 * into calls that carry adapter positions.
 */
package io.agora.avc.widget.helper

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class SlideRemoveHelper constructor(private val adapter: ItemTouchHelperAdapter) : ItemTouchHelper(
    object : ItemTouchHelper.Callback() {

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // No drag directions are given, so only a swipe toward the END edge is enabled, which
            // is right in left-to-right layouts.
            return makeMovementFlags(0, ItemTouchHelper.END)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            adapter.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // The holder's adapter position at the moment of the swipe is handed to onItemDismiss.
            adapter.onItemDismiss(viewHolder.adapterPosition)
        }
    }
)

/*
 * Lists meeting statuses for the status pop-up and diffs each submitted list so existing rows are
 * reused. Two statuses map to the same row when their itemType matches. Each row is inflated from
 * AvcItemStatusPopBinding and filled by the holder's onBind.
 */
package io.agora.avc.widget.pop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import io.agora.avc.bo.MeetingStatus
import io.agora.avc.databinding.AvcItemStatusPopBinding

/**
 * The statuses of [StatusPop], one per itemType; a status keeps its row while only its
 * description or duration changes.
 */
class StatusPopAdapter : ListAdapter<MeetingStatus, StatusPopViewHolder>(object :
    DiffUtil.ItemCallback<MeetingStatus>() {
    override fun areItemsTheSame(oldItem: MeetingStatus, newItem: MeetingStatus): Boolean =
        oldItem.itemType == newItem.itemType

    /**
     * Any inequality rebinds the existing row in place rather than removing it and inserting a new
     * one.
     */
    override fun areContentsTheSame(oldItem: MeetingStatus, newItem: MeetingStatus): Boolean =
        oldItem == newItem
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusPopViewHolder =
        StatusPopViewHolder(AvcItemStatusPopBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: StatusPopViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }
}

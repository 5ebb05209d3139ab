/*
 * Binds one meeting status to a status-pop row: an icon chosen by item type, the description text
 * and a duration label. updateDuration is public, so a caller can refresh the duration alone
 * without rebinding the whole row.
 */
package io.agora.avc.widget.pop

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.agora.avc.R
import io.agora.avc.bo.MeetingStatus
import io.agora.avc.databinding.AvcItemStatusPopBinding

/**
 * A row of [StatusPop]: the status's icon, its description and, for a running cloud recording,
 * its duration.
 */
class StatusPopViewHolder(val binding: AvcItemStatusPopBinding) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(status: MeetingStatus) {
        binding.ivIcon.setImageResource(
            if (status.itemType == MeetingStatus.ITEM_TYPE_CLOUD_RECORDING) R.drawable.avc_ic_cloud_recording
            else R.drawable.avc_ic_bug_report
        )
        binding.tvStatus.text = status.description
        updateDuration(status.duration)
    }

    fun updateDuration(duration: String) {
        binding.tvDuration.text = duration
        // An empty duration hides the label and collapses its space; any other text shows it.
        binding.tvDuration.visibility = if (duration.isEmpty()) View.GONE else View.VISIBLE
    }
}

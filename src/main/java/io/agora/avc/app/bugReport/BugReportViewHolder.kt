/*
 * Draws one attachment row and reports taps on its delete button to the listener the adapter gives
 * it. A row with a path shows the audio icon, the delete button and a duration, while a row with
 * no path shows an add icon instead.
 */
package io.agora.avc.app.bugReport

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.agora.avc.R
import io.agora.avc.bo.Attachment
import io.agora.avc.databinding.AvcItemBugReportBinding
import java.util.Locale

class BugReportViewHolder(val binding: AvcItemBugReportBinding) : RecyclerView.ViewHolder(binding.root) {
    private var mListener: BugReportAdapter.OnAttachmentSelectedListener? = null

    private fun handleAttachmentClick(holder: BugReportViewHolder, attachment: Attachment, v: View) {
        holder.mListener?.onAttachmentDeleteClicked(attachment)
    }

    @SuppressLint("DefaultLocale")
    fun bindAttachment(attachment: Attachment) {
        // A null path is drawn as the add slot, with the delete button and the duration hidden.
        if (attachment.path != null) {
            binding.ivAttachment.setImageResource(R.drawable.avc_ic_bug_report_attachment_audio)
            binding.ivDel.visibility = View.VISIBLE
            binding.info.visibility = View.VISIBLE
        } else {
            binding.ivAttachment.setImageResource(R.drawable.avc_ic_bug_report_attachment_add)
            binding.ivDel.visibility = View.GONE
            binding.info.visibility = View.GONE
        }
        // The duration is cut to whole units by integer division, so 2500 shows as "2s"; the text
        // is set even when it is hidden.
        binding.info.text = String.format(Locale.getDefault(),"%ds", attachment.opts.duration / 1000)
        binding.ivDel.setOnClickListener { v: View ->
            handleAttachmentClick(this, attachment, v)
        }
    }

    fun setListener(listener: BugReportAdapter.OnAttachmentSelectedListener?) {
        mListener = listener
    }
}

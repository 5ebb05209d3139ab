/*
 * Shows a list of Attachment items as RecyclerView rows, inflating each row with data binding and
 * giving each new BugReportViewHolder the current delete listener.
 */
package io.agora.avc.app.bugReport

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import io.agora.avc.R
import io.agora.avc.bo.Attachment
import io.agora.avc.databinding.AvcItemBugReportBinding
import io.agora.frame.base.BaseRecyclerAdapter

/**
 * Adapter for bug report attachments
 */
class BugReportAdapter : BaseRecyclerAdapter<Attachment, BugReportViewHolder>() {

    private var mListener: OnAttachmentSelectedListener? = null

    override fun convert(holder: BugReportViewHolder, list: List<Attachment>?, i: Int) {
        holder.bindAttachment(data[i])
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): BugReportViewHolder {
        val binding = DataBindingUtil.inflate<AvcItemBugReportBinding>(LayoutInflater.from(parent.context),
                R.layout.avc_item_bug_report,
                parent, false)
        // The listener is copied into a holder only when it is created, so holders made before a
        // later setListener call keep the old listener.
        return BugReportViewHolder(binding).also {
            it.setListener(mListener)
        }

    }

    fun setListener(listener: OnAttachmentSelectedListener?) {
        mListener = listener
    }

    interface OnAttachmentSelectedListener {
        fun onAttachmentDeleteClicked(attachment: Attachment)
    }
}

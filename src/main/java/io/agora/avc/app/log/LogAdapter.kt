/*
 * Shows log entries in a RecyclerView, one row per LogData, with the text colored by the entry's
 * type. ListAdapter diffs each submitted list with the callback passed to the constructor, and
 * onBindViewHolder hands each entry to its holder's bind.
 */
package io.agora.avc.app.log

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.agora.avc.R
import io.agora.logger.LogData

class LogAdapter(private val context: Context) : ListAdapter<LogData, LogAdapter.LogViewHolder>(object : DiffUtil.ItemCallback<LogData>() {
    /**
     * Entries match whenever their types match, so two different messages of one type are treated
     * as one item whose contents changed.
     */
    override fun areItemsTheSame(oldItem: LogData, newItem: LogData): Boolean {
        return oldItem.type == newItem.type
    }

    /**
     * Called only for pairs that already share a type, so equal text leaves the row as it is.
     */
    override fun areContentsTheSame(oldItem: LogData, newItem: LogData): Boolean {
        return oldItem.string == newItem.string
    }
}) {

    private val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogViewHolder {
        val view = inflater.inflate(R.layout.avc_item_log, parent, false)
        return LogViewHolder(view)
    }

    override fun onBindViewHolder(holder: LogViewHolder, position: Int) {
        val log = getItem(position)
        holder.bind(log)
    }

    inner class LogViewHolder(view: View): RecyclerView.ViewHolder(view) {

        /**
         * The !! throws when the holder is created if the row layout has no logText view.
         */
        private val text: TextView = view.findViewById(R.id.logText)!!

        fun bind(log: LogData) {
            // The color is set on every bind because holders are reused, and the else branch
            // resets a recycled error or warning row to the normal color.
            text.text = log.string
            // log type 4 is an error, 8 a warning
            when (log.type) {
                4 -> text.setTextColor(ContextCompat.getColor(context, R.color.avc_colorLogError))
                8 -> text.setTextColor(ContextCompat.getColor(context, R.color.avc_colorLogWarning))
                else -> text.setTextColor(ContextCompat.getColor(context, R.color.avc_colorLogNormal))
            }
        }

    }

}

/*
 * Shows room users in a dropdown list and filters them by typed text. setUsers keeps the full list
 * for searching and also fills the adapter. The filter searches that full list off the main
 * thread, and publishResults replaces the adapter items with the matches. getView shows each
 * user's shown name.
 */
package io.agora.avc.app.bugReport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filter.FilterResults
import android.widget.TextView
import io.agora.avc.bo.valoran.ARoomUser
import io.agora.avc.convert.getShownName

class RoomUserAdapter(context: Context, private val layoutResId: Int, private val textViewId: Int)
    : ArrayAdapter<ARoomUser>(context, layoutResId, textViewId) {

    /**
     * Full source list. Filtering reads this list and not the adapter items, which publishResults
     * replaces with a subset.
     */
    private var users = ArrayList<ARoomUser>()

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {
        var currentView = view
        // Reuses the recycled row when one is given and inflates layoutResId only when it is null.
        if (currentView == null) {
            val inflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            currentView = inflater.inflate(layoutResId, viewGroup, false)
        }
        getItem(i)?.let {
            currentView!!.findViewById<TextView>(textViewId)?.text = it.getShownName()
        }
        return currentView!!
    }

    fun setUsers(users: ArrayList<ARoomUser>) {
        this.users = users
        clear()
        addAll(users)
    }

    override fun getFilter(): Filter {
        return userFilter
    }

    private val userFilter: Filter = object : Filter() {
        override fun convertResultToString(resultValue: Any): CharSequence {
            return (resultValue as ARoomUser).getShownName() ?:""
        }

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null constraint gives empty results with count 0, which publishResults ignores.
            return if (constraint != null) {
                // Matching is a case-insensitive substring test on name, so typing "Al" matches
                // "Sally". Users with a null name never match.
                val filterPattern = constraint.toString().lowercase()
                val filterBuffer = ArrayList<ARoomUser>()
                users.forEach {
                    if (it.name?.lowercase()?.contains(filterPattern) == true) {
                        filterBuffer.add(it)
                    }
                }
                FilterResults().apply {
                    // A new list is built on every call, so each result refers to its own list.
                    values = filterBuffer
                    count = filterBuffer.size
                }
            } else FilterResults()
        }

        // publish filter result
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            val filtered = results?.values as ArrayList<ARoomUser>?

            if (results != null && results.count > 0) {
                clear()
                filtered?.forEach { add(it) }
            }
        }
    }
}

package com.zomato.ui.lib.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Adapter over a list of strings that can be filtered by a case-insensitive substring match.
 */
class FilterableStringAdapter(
    context: Context,
    val layoutResId: Int,
    itemsList: List<String>,
    val interaction: FilterInteraction,
) : ArrayAdapter<String>(context, layoutResId, itemsList.toMutableList()) {

    /**
     * Checked on every filter pass, so filtering can be switched on or off while the adapter is
     * live.
     */
    interface FilterInteraction {
        fun isFilteringEnabled(): Boolean
    }

    val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * A copy, so later changes to the caller's list do not alter what filtering reads; the
     * adapter's own storage is cleared by publishResults.
     */
    private var items = itemsList.toList()

    /** Replaces the items (a copy again) and shows all of them, unfiltered. */
    fun setItems(items: List<String>) {
        this.items = items.toList()
        clear()
        addAll(this.items)
    }

    /**
     * Filters [items] by the typed constraint when filtering is enabled,
     * otherwise passes the whole list through.
     */
    private val filter: Filter = object : Filter() {
        override fun convertResultToString(resultValue: Any): CharSequence {
            return when (resultValue) {
                is String -> resultValue
                else -> ""
            }
        }

        // Runs on a Filter worker thread; it reads only items and never touches the adapter's
        // displayed list.
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filteredList = FilterResults()
            // We implement here the filter logic
            if (constraint == null || constraint.isEmpty() || !interaction.isFilteringEnabled()) {
                // No filter applied, we return the whole list
                filteredList.values = items
                filteredList.count = items.size
            } else {
                // We perform filtering operation
                val nList: MutableList<String> = ArrayList()
                for (p in items) {
                    // Substring match, not prefix: "an" matches both "Banana" and "Andes".
                    if (p.contains(constraint, ignoreCase = true)) {
                        nList.add(p)
                    }
                }

                filteredList.values = nList
                filteredList.count = nList.size
            }
            return filteredList
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // Now we have to inform the adapter about the new list filtered

            clear()
            (results.values as? MutableList<*>)?.let { filteredList ->
                (if (results.count > 0) filteredList else null)?.let {
                    @Suppress("UNCHECKED_CAST")
                    addAll(it as MutableList<String>)
                    // Returning here skips the invalidation below, since addAll already notifies
                    // observers.
                    return
                }
            }
            // Reached when there are no results, so the dropdown is told its data is gone after
            // clear().
            notifyDataSetInvalidated() // No matches
        }
    }

    /** This returns the filters internal class, which will filter the given list */
    override fun getFilter(): Filter {
        return filter
    }

    /** The method to overwrite to fill up each item view */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        // With a null parent the inflated root keeps no layout params from a parent.
        val view = convertView ?: inflater.inflate(layoutResId, null)

        (view as? ZTextView)?.text = item ?: ""

        // The fallback to parent only applies if inflation yields null.
        return view ?: parent
    }
}

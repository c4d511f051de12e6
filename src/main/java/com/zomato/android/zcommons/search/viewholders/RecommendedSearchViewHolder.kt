/*
 * Inflates the recommended-search layout into a view holder and keeps references to its flow
 * layout, container, search text and clear button. Each reference is declared with a non-null
 * type.
 */
package com.zomato.android.zcommons.search.viewholders

import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.zomato.android.zcommons.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.FlowLayout

class RecommendedSearchViewHolder(viewGroup: ViewGroup, listener: RecommendedSearchListener? = null) :
    RecyclerView.ViewHolder(
        CalvizoUiHelpers.getLayoutInflater(viewGroup, "viewGroup")
            .inflate(R.layout.layout_recommended_search, viewGroup, false)
    ) {

    /**
     * Because the declared types are non-null, Kotlin checks each lookup as it is assigned, so a
     * missing id fails when the holder is built rather than later during binding.
     */
    val flowLayout: FlowLayout = itemView.findViewById(R.id.recommended_search_flexboxlayout)
    val container: ConstraintLayout = itemView.findViewById(R.id.recommended_search_vh)
    val searchText: ZTextView = itemView.findViewById(R.id.recommended_search_tv)
    val clearButton: ZTextView = itemView.findViewById(R.id.clear)

    /**
     * A nested interface with no members; the constructor accepts an optional instance of it.
     */
    interface RecommendedSearchListener

    companion object {
        /**
         * Exposed as a static field so Java adapters can read it without going through the
         * Companion accessor.
         */
        @JvmField
        val VIEW_TYPE = 0
    }
}

/*
 * Inflates the filter container row layout and exposes its title, label and line background views.
 * FilterContainerItemRenderer reads these views to style and fill each row.
 */
package com.zomato.android.zcommons.filters.viewholders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.zomato.android.zcommons.R
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Inflating with attachToRoot false leaves attaching the row to the RecyclerView.
 */
class FilterContainerViewHolder(val parentView: ViewGroup, callback: FilterContainerCallback? = null) : RecyclerView.ViewHolder(CalvizoUiHelpers.getLayoutInflater(parentView, "viewGroup").inflate(R.layout.layout_filter_v14_container_item, parentView, false)) {
    interface FilterContainerCallback
    companion object {
        const val DEFAULT_INDEX = 0
    }

    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val labelView: ZTextView = itemView.findViewById(R.id.label)
    /**
     * The renderer colors this view to mark the selected container.
     */
    val lineBackgroundView: View = itemView.findViewById(R.id.lineBackground)
}

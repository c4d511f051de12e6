/*
 * Connects FilterType1VH to recycler rendering for FilterDataType1 items, giving the span count to
 * the base renderer and the same listener to every view it creates.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type1

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class FilterType1VR(
    val listener: FilterType1VH.FilterType1Listener? = null,
    spanCount: Int = 2
) : SnippetRenderer<FilterDataType1>(
    FilterDataType1::class.java,
    spanCount
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FilterDataType1> {
        val view = FilterType1VH(parent.context, listener = listener)
        // The view serves as both the item view and its DataBindable binder, so it is passed
        // twice.
        return DataViewHolder(view, view)
    }
}

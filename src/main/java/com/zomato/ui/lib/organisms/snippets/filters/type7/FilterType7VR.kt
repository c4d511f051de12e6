package com.zomato.ui.lib.organisms.snippets.filters.type7

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Builds FilterType7VH rows (a checkbox filter) for a RecyclerView. The listener, which may be
 * null, is passed to every view this renderer creates and hears checkbox changes.
 */
class FilterType7VR(
    private val interaction: FilterType7VH.CheckBoxListener? = null
) : SnippetRenderer<FilterDataType7>(FilterDataType7::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FilterDataType7> {
        // The snippet view is both the item view and the binder, so the same instance fills both
        // DataViewHolder arguments.
        return FilterType7VH(parent.context, interaction = interaction).let {
            DataViewHolder(it, it)
        }
    }
}

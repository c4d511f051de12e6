package com.zomato.ui.lib.organisms.snippets.filters.type8

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1VH

/**
 * Renders FilterDataType8 sections; each created view gets the same listener, which hears the
 * header, right button and option taps.
 */
class FilterType8VR(
    val interaction: FilterType1VH.FilterType1Listener? = null,
    spanCount: Int = 2,
) : SnippetRenderer<FilterDataType8>(FilterDataType8::class.java, spanCount) {

    /**
     * The view is both the item view and its binder.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FilterDataType8> {
        val view = FilterType8VH(parent.context, interactionListener = interaction)
        return DataViewHolder(view, view)
    }
}

/*
 * Renders the auto-suggest footer row. Each new holder gets a freshly built AutoSuggestFooterView,
 * which is given the interaction from the constructor before the holder wraps it.
 */
package com.zomato.android.zcommons.search.renderers

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.android.zcommons.search.data.AutoSuggestFooterData
import com.zomato.android.zcommons.search.data.SearchDataMarker
import com.zomato.android.zcommons.search.viewholders.AutoSuggestFooterView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class AutoSuggestFooterRenderer(
    private val interaction: SearchDataMarker? = null
) : SnippetRenderer<AutoSuggestFooterData>(
    AutoSuggestFooterData::class.java
) {
    /**
     * The interaction is passed on as is, including when it is null.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AutoSuggestFooterData> {
        val context = parent.context
        val footerView = AutoSuggestFooterView(context = context)
        // The footer is built with the interaction passed to the constructor.
        footerView.setFooterInteraction(interaction)
        // The one footer view fills both arguments of DataViewHolder.
        return DataViewHolder(footerView, footerView)
    }
}

/*
 * Creates view holders for QdSearchBarData items in a RecyclerView list. It reuses a cached
 * QdSearchBar from ViewListCacheHelper when one is available and builds a new bar otherwise, and
 * every bar gets this renderer's interaction.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.searchBar

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.cache.ViewListCacheHelper
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class QdSearchBarRenderer(@JvmField val interaction: QdSearchBar.Interaction) : SnippetRenderer<QdSearchBarData>(QdSearchBarData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<QdSearchBarData> {
        // A cached bar was built earlier, so it gets the interaction through setInteraction. A new
        // bar receives it in its constructor.
        val qdSearchBar: QdSearchBar = ViewListCacheHelper.obtainView(parent.context, QdSearchBar::class.java)?.also { it.setInteraction(interaction) } ?: QdSearchBar(parent.context, interaction = interaction)
        return DataViewHolder(qdSearchBar, qdSearchBar)
    }
}

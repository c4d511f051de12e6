/*
 * Ties OOSTabSnippetData to a renderer that builds an OOSTabSnippetViewHolder for each holder,
 * passing along its tab-change listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.models.OOSTabSnippetData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * May be null. Every view holder this renderer creates gets this same listener instance.
 */
class OOSTabSnippetVR(
    val listener: OOSTabSnippetViewHolder.OOSTabChangeListener?,
    position: Int = 1,
) : SnippetRenderer<OOSTabSnippetData>(OOSTabSnippetData::class.java, position) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<OOSTabSnippetData> {
        val vh = OOSTabSnippetViewHolder(
            ctx = parent.context,
            listener = listener,
        )
        return DataViewHolder(vh, vh)
    }
}

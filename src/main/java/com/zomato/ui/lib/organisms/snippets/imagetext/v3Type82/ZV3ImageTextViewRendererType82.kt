/*
 * Registers the type-82 snippet view for ZV3ImageTextSnippetDataType82 items. It passes the span
 * count to the base renderer and gives each created view the interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Snippet Renderer for Image text snippet v3 type 82.
 */
class ZV3ImageTextViewRendererType82(private val interaction: ImageTextV3Interaction? = null, spanCount: Int = 1) :
    SnippetRenderer<ZV3ImageTextSnippetDataType82>(ZV3ImageTextSnippetDataType82::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV3ImageTextSnippetDataType82> {

        val view = ZV3ImageTextSnippetType82(parent.context, interaction = interaction)
        // The snippet view serves as both the holder's item view and its DataBindable, so binding
        // a row calls setData on that same view.
        return DataViewHolder(view, view)
    }
}

/*
 * Registers V3ImageTextSnippetType1Data with the recycler framework, with a default span count of
 * 1, and gives each new view holder a fresh ZV3ImageTextSnippetType1 that shares the renderer's
 * interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type1

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class V3ImageTextViewRendererType1(
    private val interaction: V3ImageTextInteraction? = null,
    spanCount: Int = 1
) : SnippetRenderer<V3ImageTextSnippetType1Data>(V3ImageTextSnippetType1Data::class.java, spanCount) {

    /**
     * The snippet fills both arguments because it is the view and also implements DataBindable for
     * this data type.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetType1Data> {
        val snippet = ZV3ImageTextSnippetType1(parent.context, interaction = interaction)
        return DataViewHolder(snippet, snippet)
    }
}

package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Registers the v2 type 1 data class with the list adapter, so each item of that class gets a v2
 * type 1 snippet view.
 */
class V2ImageTextSnippetType1VR(
    val interaction: ImageTextType1ClickListener? = null,
    columnSpan: Int = 1,
) : SnippetRenderer<V2ImageTextSnippetDataType1>(V2ImageTextSnippetDataType1::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType1> {
        // The same view is both the item view and the target that the bound data goes to.
        val view = ZV2ImageTextSnippetType1(parent.context, null, 0, interaction)
        return DataViewHolder(view, view)
    }
}

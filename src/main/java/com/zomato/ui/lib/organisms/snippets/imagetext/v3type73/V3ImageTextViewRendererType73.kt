package com.zomato.ui.lib.organisms.snippets.imagetext.v3type73

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Registers the type 73 data class with the list adapter, so each item of that class gets a type
 * 73 snippet view.
 */
class V3ImageTextViewRendererType73(
    val interaction: V3ImageTextType73Listener? = null,
    columnSpan: Int = 1,
) : SnippetRenderer<ZV3ImageTextSnippetDataType73>(ZV3ImageTextSnippetDataType73::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV3ImageTextSnippetDataType73> {
        // The same view is both the item view and the target that the bound data goes to.
        val view = ZV3ImageTextSnippetType73(parent.context, null, 0, interaction)
        return DataViewHolder(view, view)
    }
}

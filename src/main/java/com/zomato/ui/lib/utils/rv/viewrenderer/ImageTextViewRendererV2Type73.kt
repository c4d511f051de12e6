/*
 * Creates ZV2ImageTextSnippetType73 cells for ZV2ImageTextSnippetDataType73 items. The view takes
 * only a context, with no listener, sizing or payload handling.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type73.ZV2ImageTextSnippetDataType73
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type73.ZV2ImageTextSnippetType73

class ImageTextViewRendererV2Type73(viewType: Int = 1) : SnippetRenderer<ZV2ImageTextSnippetDataType73>(ZV2ImageTextSnippetDataType73::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ImageTextSnippetDataType73> {
        val snippetView = ZV2ImageTextSnippetType73(parent.context)
        // The same view is passed as both holder arguments.
        return DataViewHolder(snippetView, snippetView)
    }
}

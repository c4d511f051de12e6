/*
 * Supplies a renderer that creates ZV2ImageTextSnippetType28 views for
 * V2ImageTextSnippetDataType28 items and leaves all binding to the base renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.ActionListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.ZV2ImageTextSnippetType28

class ImageTextViewRendererV2Type28(val actionListener: ActionListener? = null, spanCount: Int = 1) :
        SnippetRenderer<V2ImageTextSnippetDataType28>(V2ImageTextSnippetDataType28::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType28> {
        // The view is built with no attribute set, style 0 and the optional listener. Unlike the
        // ratio-sized renderers, no width ratio is applied here.
        val snippetType = ZV2ImageTextSnippetType28(parent.context, null, 0, actionListener)
        return DataViewHolder(snippetType, snippetType)
    }
}

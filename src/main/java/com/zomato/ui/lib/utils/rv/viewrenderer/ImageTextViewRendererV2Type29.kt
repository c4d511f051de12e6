/*
 * Supplies a renderer that creates ZV2ImageTextSnippetType29 views for
 * V2ImageTextSnippetDataType29 items and leaves all binding to the base renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.ActionListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.ZV2ImageTextSnippetType29

class ImageTextViewRendererV2Type29(val actionListener: ActionListener? = null, spanCount: Int = 1) :
        SnippetRenderer<V2ImageTextSnippetDataType29>(V2ImageTextSnippetDataType29::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType29> {
        // The view is built with no attribute set, style 0 and the optional listener. No width
        // ratio is applied, so the column span only reaches the base renderer.
        val snippetType = ZV2ImageTextSnippetType29(parent.context, null, 0, actionListener)
        return DataViewHolder(snippetType, snippetType)
    }
}

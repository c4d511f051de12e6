/*
 * Creates ZV2ImageTextSnippetType6 cells for ZV2ImageTextSnippetDataType6 items, passing the
 * optional listener as interactionListener. It takes no viewType, so the single-argument
 * SnippetRenderer constructor is used.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ImageTextV2Type6Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetType6

class ImageTextViewRendererV2Type6(
        protected val interaction: ImageTextV2Type6Listener? = null
) : SnippetRenderer<ZV2ImageTextSnippetDataType6>(ZV2ImageTextSnippetDataType6::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ImageTextSnippetDataType6> {
        val snippetView = ZV2ImageTextSnippetType6(parent.context, interactionListener = this.interaction).apply {
            // Width matches the parent and height wraps content; no items-per-screen ratio is
            // applied here.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return DataViewHolder(snippetView, snippetView)
    }

}

/*
 * Creates list rows for ImageTextSnippetDataType24. Each row is a ZImageTextSnippetType24 that
 * fills the parent's width, wraps its content height, and receives the renderer's interaction when
 * created. Binding is left to SnippetRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ZImageTextSnippetType24

class ImageTextSnippetType24ViewRenderer(val interaction: ZImageTextSnippetType24.ImageTextSnippetType24Interaction) :
    SnippetRenderer<ImageTextSnippetDataType24>(ImageTextSnippetDataType24::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType24> {
        val view = ZImageTextSnippetType24(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The qualified this reads the renderer's interaction property from inside the view's
            // apply block.
            setInteraction(this@ImageTextSnippetType24ViewRenderer.interaction)
        }
        return DataViewHolder(view, view)
    }
}

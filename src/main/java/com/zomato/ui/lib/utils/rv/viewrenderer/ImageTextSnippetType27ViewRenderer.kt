/*
 * Creates the image-text type 27 snippet view with a required click listener and wraps it in a
 * view holder. The column span defaults to 1 and is passed to the base renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ZImageTextSnippetType27

class ImageTextSnippetType27ViewRenderer(
    val interaction: ZImageTextSnippetType27.ImageTextClickListener,
    columnSpan: Int = 1
) : SnippetRenderer<ImageTextSnippetDataType27>(ImageTextSnippetDataType27::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType27> {
        // The same view instance is passed as both arguments of the holder.
        val type = ZImageTextSnippetType27(parent.context, clickListener = interaction)
        return DataViewHolder(type, type)
    }

}

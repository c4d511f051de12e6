/*
 * Creates the image-text type 28 snippet view with a required item click listener and wraps it in
 * a view holder. The column span defaults to 1 and is forwarded to the base renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ZImageTextSnippetType28

class ImageTextSnippetType28ViewRenderer(
    val interaction: ZImageTextSnippetType28.OnType28ItemClickListener,
    columnSpan: Int = 1
) : SnippetRenderer<ImageTextSnippetDataType28>(
    ImageTextSnippetDataType28::class.java,
    columnSpan
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType28> {
        // A new view and holder are built on each call, while the one listener is shared by all of
        // them.
        val type = ZImageTextSnippetType28(parent.context, listener=interaction)
        return DataViewHolder(type, type)
    }
}

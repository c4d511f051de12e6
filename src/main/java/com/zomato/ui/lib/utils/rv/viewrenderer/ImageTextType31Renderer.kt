/*
 * Builds holders for ImageTextSnippetDataType31 items. Each ZImageTextSnippetType31 is created
 * with the renderer's listener, which may be null, and is passed to ViewLayoutUtils with an
 * items-per-screen dimension and the column span. It is then wrapped as both view and binder of a
 * DataViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ZImageTextSnippetType31

class ImageTextType31Renderer(
    private val interaction: ViewRendererListener?,
    columnSpan: Int = 1,
) : SnippetRenderer<ImageTextSnippetDataType31>(ImageTextSnippetDataType31::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType31> {
        val context = parent.context
        val snippet = ZImageTextSnippetType31(context, interaction = interaction)
        // columnSpan here is the superclass property, because the constructor parameter of that
        // name is not a val and only reaches the superclass constructor.
        ViewLayoutUtils.applyWidthRatio(
            snippet,
            R.dimen.items_per_screen_image_text_type_31,
            columnSpan
        )
        return DataViewHolder(snippet, snippet)
    }

    companion object
}

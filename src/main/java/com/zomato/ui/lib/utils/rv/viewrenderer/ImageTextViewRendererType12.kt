/*
 * Renders type 12 image-text snippets. Each view's width follows the renderer's column span, and
 * the optional click listener is attached when the view is created.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ZImageTextSnippetType12

class ImageTextViewRendererType12(
    private val interaction: ZImageTextSnippetType12.SnippetClickListener? = null,
    columnSpan: Int = 1
) : SnippetRenderer<ImageTextSnippetDataType12>(
    ImageTextSnippetDataType12::class.java,
    columnSpan
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType12> {
        val snippetImageTextType12 = ZImageTextSnippetType12(parent.context)
        // A span of 1 stretches the view across the row, while any other span, such as 2, gives it
        // WRAP_CONTENT width; height always wraps the content.
        val look = if (columnSpan == 1) MATCH_PARENT else WRAP_CONTENT
        // MarginLayoutParams is used so the view can carry margins.
        snippetImageTextType12.layoutParams = ViewGroup.MarginLayoutParams(look, WRAP_CONTENT)
        snippetImageTextType12.setInteraction(interaction)
        return DataViewHolder(snippetImageTextType12, snippetImageTextType12)
    }
}

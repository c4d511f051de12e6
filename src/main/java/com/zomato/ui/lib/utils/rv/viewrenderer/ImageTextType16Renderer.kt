/*
 * Supplies view holders for ImageTextSnippetDataType16 items, each a new ZImageTextSnippetType16.
 * No width ratio is applied here, and spanCount only reaches the SnippetRenderer base.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ZImageTextSnippetType16

/**
 * Renders ImageTextSnippetDataType16 items as ZImageTextSnippetType16 views.
 */
class ImageTextType16Renderer(
    val interaction: ZImageTextSnippetType16.ImageTextInteraction? = null,
    spanCount: Int = 1,
) : SnippetRenderer<ImageTextSnippetDataType16>(ImageTextSnippetDataType16::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType16> {
        // The interaction goes in through the constructor; a renderer built without one hands each
        // view null.
        val view = ZImageTextSnippetType16(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}

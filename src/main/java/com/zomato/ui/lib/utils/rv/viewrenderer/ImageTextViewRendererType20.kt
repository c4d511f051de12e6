/*
 * Creates the type-20 image-text snippet for a recycler list and wraps it in a plain
 * DataViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ZImageTextSnippetType20

/**
 * Renders ImageTextSnippetDataType20 items. The snippet is built with the interaction
 * that the constructor receives.
 */
class ImageTextViewRendererType20(
    private val interaction: ZImageTextSnippetType20.Interaction? = null,
    columnSpan: Int = 1
) : SnippetRenderer<ImageTextSnippetDataType20>(ImageTextSnippetDataType20::class.java, columnSpan) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType20> {
        val view = ZImageTextSnippetType20(parent.context, interaction = interaction)
        // Unlike the other renderers here, this one sets no layout params or width ratio, and it
        // does not override payload handling, so all binding stays with the base SnippetRenderer.
        return DataViewHolder(view, view)
    }
}

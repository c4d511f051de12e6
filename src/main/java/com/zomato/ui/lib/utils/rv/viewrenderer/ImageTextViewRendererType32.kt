/*
 * Creates the type-32 image-text snippet for a recycler list. The snippet receives its interaction
 * when it is constructed. Its width is set by applyWidthRatio from the
 * items_per_screen_image_text_type_32 dimension and the renderer's column span, which defaults to
 * 1. Binding and payloads are left to the base SnippetRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.applyWidthRatio
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetType32Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ZImageTextSnippetType32

class ImageTextViewRendererType32(
    val interaction: ImageTextSnippetType32Interaction? = null,
    columnSpan: Int = 1
) : SnippetRenderer<ImageTextSnippetDataType32>(ImageTextSnippetDataType32::class.java, columnSpan) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType32> {
        val view = ZImageTextSnippetType32(parent.context, interaction = interaction)
        applyWidthRatio(view, R.dimen.items_per_screen_image_text_type_32, span = columnSpan)
        return DataViewHolder(view, view)
    }
}

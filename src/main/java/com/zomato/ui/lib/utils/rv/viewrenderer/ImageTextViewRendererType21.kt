/*
 * Creates the type-21 image-text snippet for a recycler list. The interaction goes to the
 * snippet's constructor, and the view's width is set through applyWidthRatio before the view is
 * wrapped in a DataViewHolder. Binding is left to the base SnippetRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.applyWidthRatio
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ZImageTextSnippetType21

class ImageTextViewRendererType21(
    val interaction: ZImageTextSnippetType21.Interaction? = null,
    columnSpan: Int = 1,
) : SnippetRenderer<ImageTextSnippetDataType21>(ImageTextSnippetDataType21::class.java, columnSpan) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType21> {
        val view = ZImageTextSnippetType21(parent.context, interaction = interaction)
        // The column span is passed under the argument name span here, whereas Type13 and Type35
        // pass it as columnSpan.
        applyWidthRatio(view, R.dimen.items_per_screen_image_text_type_21, span = columnSpan)
        return DataViewHolder(view, view)
    }
}

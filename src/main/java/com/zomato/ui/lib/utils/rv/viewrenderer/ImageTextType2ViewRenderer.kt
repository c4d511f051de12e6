/*
 * Supplies RecyclerView view holders for ImageTextSnippetDataType2 items. Each holder gets a new
 * ZImageTextSnippetType2 wired to the renderer's interaction, and its width is scaled from a
 * dimension resource and the column span before it is wrapped.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ZImageTextSnippetType2

class ImageTextType2ViewRenderer(
    private val interaction: ImageTextInteraction,
    columnSpan: Int = 1,
) : SnippetRenderer<ImageTextSnippetDataType2>(ImageTextSnippetDataType2::class.java, columnSpan = columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType2> {
        val type2Snippet = ZImageTextSnippetType2(parent.context, interaction = interaction)
        // The width comes from the items_per_screen dimension together with columnSpan, which
        // defaults to 1. It is set once here, when the holder is created, and not on each bind in
        // this class.
        ViewLayoutUtils.applyWidthRatio(type2Snippet, R.dimen.items_per_screen_image_text_type_2, columnSpan)
        return DataViewHolder(type2Snippet, type2Snippet)
    }
}

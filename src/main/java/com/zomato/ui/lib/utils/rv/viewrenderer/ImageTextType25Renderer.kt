/*
 * Creates ZImageTextSnippetType25 views for ImageTextSnippetDataType25 items and sizes each view's
 * width from an items-per-screen dimension resource together with the renderer's column span.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ZImageTextSnippetType25

/**
 * @param interaction    [ZImageTextSnippetType25.ImageTextInteraction]
 */
class ImageTextType25Renderer(val interaction: ZImageTextSnippetType25.ImageTextInteraction, spanCount: Int = 1) :
    SnippetRenderer<ImageTextSnippetDataType25>(ImageTextSnippetDataType25::class.java, spanCount) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType25> {
        val snippetView = ZImageTextSnippetType25(
            parent.context, interaction = interaction
        )
        // The width is applied only when the holder is created, so a recycled holder keeps the
        // width it was built with.
        ViewLayoutUtils.applyWidthRatio(
            snippetView,
            R.dimen.items_per_screen_image_text_type_25,
            columnSpan
        )
        // The snippet serves as both the item view and the binder of the item's data.
        return DataViewHolder(snippetView, snippetView)
    }

}

/*
 * Builds the list row for ImageTextSnippetDataType17 items: each new ZImageTextSnippetType17
 * receives the shared interaction and has its width adjusted once when it is created. There is no
 * bind override, so binding and payload updates go straight to SnippetRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ZImageTextSnippetType17

class ImageTextType17Renderer(
    private val interaction: ImageTextInteraction,
    columnSpan: Int = 1
) : SnippetRenderer<ImageTextSnippetDataType17>(
    ImageTextSnippetDataType17::class.java,columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType17> {
        val view = ZImageTextSnippetType17(parent.context, interaction = interaction)
        // This runs only when a holder is created. It uses the items-per-screen dimension together
        // with the span given to the constructor, which defaults to 1.
        ViewLayoutUtils.applyWidthRatio(
            view,
            R.dimen.items_per_screen_image_text_type_17,
            columnSpan
        )
        return DataViewHolder(view, view)
    }
}

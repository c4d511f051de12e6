/*
 * Builds the holders for type-7 image-text rows and gives each new snippet view the renderer's
 * optional interaction; unlike type 6, no width ratio or layout params are set, so the view keeps
 * its own sizing.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ZImageTextSnippetType7

/**
 * Renders ImageTextSnippetDataType7 items as ZImageTextSnippetType7 views.
 */
class ImageTextType7Renderer(
    val interaction: ImageTextSnippetInteraction? = null,
    spanCount: Int = 1,
) : SnippetRenderer<ImageTextSnippetDataType7>(ImageTextSnippetDataType7::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType7> {
        val view = ZImageTextSnippetType7(parent.context, interaction = interaction)
        // The view is passed twice, as the row's view and as the receiver of bound data.
        return DataViewHolder(view, view)
    }
}

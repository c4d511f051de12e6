/*
 * Builds the holders for type-6 image-text rows: each holder wraps one new snippet view, which
 * both shows the row and takes the data bound to it, and every view is given the renderer's
 * interaction, which may be null.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ZImageTextSnippetType6

/**
 * Renders ImageTextSnippetDataType6 items as ZImageTextSnippetType6 views, each a fraction of the
 * screen width given by the items-per-screen dimen and the column span.
 */
class ImageTextType6Renderer(
    val interaction: ImageTextSnippetInteraction? = null,
    spanCount: Int = 1,
) : SnippetRenderer<ImageTextSnippetDataType6>(ImageTextSnippetDataType6::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType6> {
        val view = ZImageTextSnippetType6(parent.context, interaction = interaction)
        // Sized here, once per created view, from the dimen and columnSpan; nothing in this
        // renderer resizes the view when it is bound.
        ViewLayoutUtils.applyWidthRatio(view, R.dimen.items_per_screen_image_text_type_6, columnSpan)
        return DataViewHolder(view, view)
    }
}

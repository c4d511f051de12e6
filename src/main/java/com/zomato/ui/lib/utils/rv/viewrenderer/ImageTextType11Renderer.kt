package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetType11View

/**
 * Renders ImageTextSnippetDataType11 items as ImageTextSnippetType11View, each a fraction of the
 * screen width given by the items-per-screen dimen and the column span. The interaction reaches
 * the view only when it answers the type 11 callbacks.
 */
class ImageTextType11Renderer(
    val interaction: Any? = null,
    spanCount: Int = 1,
) : SnippetRenderer<ImageTextSnippetDataType11>(ImageTextSnippetDataType11::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType11> {
        val view = ImageTextSnippetType11View(
            parent.context,
            interaction = interaction as? ImageTextSnippetInteraction
        )
        ViewLayoutUtils.applyWidthRatio(view, R.dimen.items_per_screen_image_text_type_11, columnSpan)
        return DataViewHolder(view, view)
    }
}

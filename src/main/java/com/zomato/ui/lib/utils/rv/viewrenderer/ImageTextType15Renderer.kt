/*
 * Supplies view holders for ImageTextSnippetDataType15 items, each wrapping a new
 * ZImageTextSnippetType15. No width ratio is applied here, so the card keeps the size its own
 * layout gives it; spanCount only reaches the SnippetRenderer base.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ZImageTextSnippetType15

/**
 * Renders ImageTextSnippetDataType15 items as ZImageTextSnippetType15 views, whose taps go to the
 * given click listener.
 */
class ImageTextType15Renderer(
    val interaction: ZImageTextSnippetType15.SnippetClickListener? = null,
    spanCount: Int = 1,
) : SnippetRenderer<ImageTextSnippetDataType15>(ImageTextSnippetDataType15::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType15> {
        val view = ZImageTextSnippetType15(parent.context)
        // The listener is set after construction and may be null, since the constructor defaults
        // it to null.
        view.setInteraction(interaction)
        return DataViewHolder(view, view)
    }
}

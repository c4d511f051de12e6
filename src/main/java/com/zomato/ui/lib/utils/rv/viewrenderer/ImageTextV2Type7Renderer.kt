/*
 * Creates ZV2ImageTextSnippetType7 views for a GridRenderer rather than a SnippetRenderer, sizes
 * them by width ratio from columnSpan, and wraps each one in an AttachmentRenderer that serves as
 * the holder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AbstractDataViewHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.GridRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.filters.type6.AttachmentRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextV2Type7Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetType7

class ImageTextV2Type7Renderer(
        private val interaction: ImageTextV2Type7Interaction,
        spanCount: Int = 1
) : GridRenderer<ZV2ImageTextSnippetDataType7>(ZV2ImageTextSnippetDataType7::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): AbstractDataViewHolder<ZV2ImageTextSnippetDataType7> {
        val imageTextV2Type7 = ZV2ImageTextSnippetType7(parent.context, null, 0,
            interaction)
        ViewLayoutUtils.applyWidthRatio(
            imageTextV2Type7,
            R.dimen.items_per_screen_image_text_v2_type_7,
            columnSpan
        )
        // The returned holder is an AttachmentRenderer built around the view with the constant 4.
        // Binding and payload handling come from GridRenderer and that holder, since neither is
        // overridden here.
        return AttachmentRenderer(imageTextV2Type7, 4)
    }
}

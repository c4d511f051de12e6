/*
 * Builds holders for the type 7 image-text snippet. createViewHolder makes a
 * ZImageTextSnippetType7 with the renderer's interaction, applies a width ratio from a per-screen
 * dimension and columnSpan, then passes the view as both arguments of a DataViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ZImageTextSnippetType7

class ImageTextSnippetType7ViewRenderer(
    private val interaction: ImageTextSnippetInteraction,
    viewType: Int = 1
) : SnippetRenderer<ImageTextSnippetDataType7>(ImageTextSnippetDataType7::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType7> {
        val view = ZImageTextSnippetType7(parent.context, interaction = interaction).also {
            // The ratio is read from the type 5 per-screen dimension, so editing that resource
            // also resizes this snippet.
            ViewLayoutUtils.applyWidthRatio(
                it,
                R.dimen.items_per_screen_image_text_type_5,
                columnSpan
            )
        }
        return DataViewHolder(view, view)
    }
}

/*
 * Builds holders for the type 6 image-text snippet. createViewHolder makes a
 * ZImageTextSnippetType6 with the renderer's interaction, sets its width from the type 6
 * per-screen dimension and columnSpan, then passes it as both arguments of a DataViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ZImageTextSnippetType6

class ImageTextSnippetType6ViewRenderer(
    private val interaction: ImageTextSnippetInteraction,
    viewType: Int = 1
) : SnippetRenderer<ImageTextSnippetDataType6>(ImageTextSnippetDataType6::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType6> {

        // also hands back the view itself, so the holder receives the view after its width has
        // been applied.
        val view = ZImageTextSnippetType6(parent.context, interaction = interaction).also {
            ViewLayoutUtils.applyWidthRatio(
                it,
                R.dimen.items_per_screen_image_text_type_6,
                columnSpan
            )
        }

        return DataViewHolder(view, view)
    }
}

/*
 * Creates the v2 image-text type 58 snippet view with a required interaction, sets its width ratio
 * from a dimension resource and the column span, and wraps it in a view holder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.applyWidthRatio
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ZV2ImageTextSnippetType58

class V2ImageTextSnippetType58ViewRenderer(
    val interaction: ZV2ImageTextSnippetType58.Interaction,
    columnSpan: Int = 1
) : SnippetRenderer<V2ImageTextSnippetDataType58>(V2ImageTextSnippetDataType58::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType58> {
        val type = ZV2ImageTextSnippetType58(parent.context, interaction = interaction)
        // Runs after construction and before the holder is returned, using the items-per-screen
        // dimension and the columnSpan also passed to the base renderer.
        type.applyWidthRatio(
            R.dimen.items_per_screen_image_text_v2_type_58,
            columnSpan
        )
        return DataViewHolder(type, type)
    }
}

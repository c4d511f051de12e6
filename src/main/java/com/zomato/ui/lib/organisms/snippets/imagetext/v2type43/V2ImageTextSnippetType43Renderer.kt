/*
 * Builds view holders for V2ImageTextSnippetDataType43 items, creating one
 * ZV2ImageTextSnippetType43 per holder with the renderer's interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type43

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R

/**
 * columnSpan defaults to 2 and goes both to the base SnippetRenderer and to applyWidthRatio in
 * createViewHolder, and every holder shares the one interaction.
 */
class V2ImageTextSnippetType43Renderer(
    val interaction: ZV2ImageTextSnippetType43.Interaction,
    columnSpan: Int = 2
) : SnippetRenderer<V2ImageTextSnippetDataType43>(V2ImageTextSnippetDataType43::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType43> {
        val view = ZV2ImageTextSnippetType43(
            parent.context,
            interaction = interaction
        )
        ViewLayoutUtils.applyWidthRatio(view, R.dimen.items_per_screen_image_text_v2_type_1, columnSpan)
        return DataViewHolder(view)
    }
}

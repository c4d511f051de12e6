/*
 * Builds view holders for the type-20 snippet: the renderer is given the data class and column
 * span, and each holder wraps a freshly sized ZV4ImageTextSnippetType20 carrying the renderer's
 * interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type20

import com.zomato.ui.atomiclib.utils.applyWidthRatio
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils.applyWidthRatio
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R

class V4ImageTextViewRendererType20(
    val interaction: ZV4ImageTextSnippetType20.Interaction? = null,
    columnSpan: Int = 1,
) : SnippetRenderer<V4ImageTextSnippetDataType20>(V4ImageTextSnippetDataType20::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V4ImageTextSnippetDataType20> {
        val layout = ZV4ImageTextSnippetType20(parent.context, interaction = interaction)
        // Width comes from the items-per-screen dimension and the column span; layout fills both
        // holder arguments because it is the view and also the DataBindable for this data.
        layout.applyWidthRatio(R.dimen.items_per_screen_v4_image_text_snippet_type_20, columnSpan)
        return DataViewHolder(layout, layout)
    }
}

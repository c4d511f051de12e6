/*
 * Creates ZV2ImageTextSnippetType74 cells for V2ImageTextSnippetDataType74 items and wires in the
 * optional Interaction. Each view is sized through applyWidthRatio with columnSpan, and no
 * payloads are handled.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.ZV2ImageTextSnippetType74

class ImageTextViewRendererV2Type74(
    protected val interaction: Interaction? = null,
    viewType: Int = 1
) : SnippetRenderer<V2ImageTextSnippetDataType74>(V2ImageTextSnippetDataType74::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType74> {
        val snippetView = ZV2ImageTextSnippetType74(parent.context, interaction = interaction).apply {
            // This sizing reads the v2 type 40 dimen, the same one ImageTextViewRendererV2Type40
            // uses, so a change to that resource affects both renderers.
            ViewLayoutUtils.applyWidthRatio(this, R.dimen.items_per_screen_image_text_v2_type_40, columnSpan)
        }
        return DataViewHolder(snippetView, snippetView)
    }

}

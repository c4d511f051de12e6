/*
 * Renders V2ImageTextSnippetDataType10 items as ZV2ImageTextSnippetType10 views built with the
 * optional interaction, and applies a width ratio once when each holder is created.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10

class ImageTextViewRendererV2Type10(val interaction: SnippetInteraction? = null, viewType: Int = 1) : SnippetRenderer<V2ImageTextSnippetDataType10>(V2ImageTextSnippetDataType10::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType10> {
        val itemView = ZV2ImageTextSnippetType10(parent.context, interaction = interaction)
        // The ratio is taken from the items_per_screen_image_text_v2_type_10 dimension and the
        // renderer's columnSpan, and full binding is left to the base renderer.
        ViewLayoutUtils.applyWidthRatio(itemView, R.dimen.items_per_screen_image_text_v2_type_10, columnSpan)
        return DataViewHolder(itemView, itemView)
    }
}

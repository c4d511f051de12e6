/*
 * Renders V2ImageTextSnippetDataType37 as a ZV2ImageTextSnippetType37 view whose width is set from
 * an items-per-screen dimension. The optional interaction is handed to every view at construction,
 * and viewType goes to the base renderer with the data class.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.ZV2ImageTextSnippetType37

class V2ImageTextViewRendererType37(
    val interaction: V2ImageTextInteraction? = null,
    viewType: Int = 1
) : SnippetRenderer<V2ImageTextSnippetDataType37>(
    V2ImageTextSnippetDataType37::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType37> {
        val zView = ZV2ImageTextSnippetType37(
            context = parent.context,
            interactionInit = interaction)
        // The width is set from the type-37 items-per-screen dimension together with the
        // renderer's columnSpan, before the view goes into its holder.
        ViewLayoutUtils.applyWidthRatio(
            zView,
            com.zomato.ui.snippet.commons.R.dimen.items_per_screen_image_text_v2_type_37,
            columnSpan)
        return DataViewHolder(zView, zView)
    }


}

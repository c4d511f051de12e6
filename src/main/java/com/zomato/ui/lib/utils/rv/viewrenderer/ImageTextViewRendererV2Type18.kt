/*
 * Creates holders for V2ImageTextSnippetDataType18 items. Each wraps a new V2ImageTextSnippetView
 * that shares the renderer's interaction and is sized with the type-18 items-per-screen ratio and
 * columnSpan. No payload handling is overridden, so updates go through the base SnippetRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.ImageTextSnippetType18Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetView

class ImageTextViewRendererV2Type18(
    val interaction: ImageTextSnippetType18Interaction? = null,
    viewType: Int = 1
) : SnippetRenderer<V2ImageTextSnippetDataType18>(V2ImageTextSnippetDataType18::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType18> {
        val view = V2ImageTextSnippetView(parent.context, interaction = interaction)
        // Width is set only here, at creation, and is not re-applied to views this method has
        // already built.
        ViewLayoutUtils.applyWidthRatio(
            view,
            R.dimen.items_per_screen_image_text_v2_type_18,
            columnSpan
        )
        return DataViewHolder(view, view)
    }
}

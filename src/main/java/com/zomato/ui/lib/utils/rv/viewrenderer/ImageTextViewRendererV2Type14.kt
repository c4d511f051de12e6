/*
 * Builds RecyclerView holders for V2ImageTextSnippetDataType14 items by wrapping a new
 * ZV2ImageTextSnippetType14 that is given the renderer's optional interaction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.ImageTextSnippetType14Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.ZV2ImageTextSnippetType14

class ImageTextViewRendererV2Type14(
    val interaction: ImageTextSnippetType14Interaction? = null,
    viewType: Int = 1
) : SnippetRenderer<V2ImageTextSnippetDataType14>(V2ImageTextSnippetDataType14::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType14> {
        // A new snippet view is built for every holder, and all views this renderer creates share
        // the same interaction instance, which may be null.
        val view = ZV2ImageTextSnippetType14(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}

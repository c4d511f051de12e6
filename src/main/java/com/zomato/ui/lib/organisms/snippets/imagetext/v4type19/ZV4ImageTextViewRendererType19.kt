/*
 * Supplies recycler view holders for V4ImageTextSnippetDataType19. Each createViewHolder call
 * builds a new ZV4ImageTextSnippetType19 that shares this renderer's interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type19

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ZV4ImageTextViewRendererType19(
    private val interaction: SnippetInteraction? = null,
    viewCount: Int = 1
) : SnippetRenderer<V4ImageTextSnippetDataType19>(
    V4ImageTextSnippetDataType19::class.java,
    viewCount
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V4ImageTextSnippetDataType19> {
        val viewType = ZV4ImageTextSnippetType19(parent.context, interaction = interaction)

        // The snippet is passed twice: once as the holder's view and once as the second argument,
        // which it fits because it is a DataBindable of the same data type.
        return DataViewHolder(viewType, viewType)
    }

}

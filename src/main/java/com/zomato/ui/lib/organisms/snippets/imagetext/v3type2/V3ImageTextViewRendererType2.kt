/*
 * Registers the snippet for V3ImageTextSnippetDataType2 items in the list, and creates a card view
 * for each view holder.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class V3ImageTextViewRendererType2 (val interaction: ZV3ImageTextSnippetType2.Interaction? = null) : SnippetRenderer<V3ImageTextSnippetDataType2>(V3ImageTextSnippetDataType2::class.java, 1) {

    /**
     * Creates a new card for each holder and passes it the renderer's shared interaction. The card
     * serves as both the holder's view and its binder, so its setData receives each bound item.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType2> {
        val snippet = ZV3ImageTextSnippetType2(parent.context, interaction = interaction)
        return DataViewHolder(snippet, snippet)
    }

}

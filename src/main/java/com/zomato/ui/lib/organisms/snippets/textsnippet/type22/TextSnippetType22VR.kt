/*
 * Renders TextSnippetType22Data items in a RecyclerView by creating a TextSnippetType22 that
 * shares this renderer's interaction.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type22

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class TextSnippetType22VR(val interaction: TextSnippetType22Interaction? = null) :
    SnippetRenderer<TextSnippetType22Data>(TextSnippetType22Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetType22Data> {
        val view = TextSnippetType22(parent.context, interaction = interaction)
        // The view serves as both the holder's item view and the DataBindable that receives each
        // item.
        return DataViewHolder(view, view)
    }
}

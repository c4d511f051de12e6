/*
 * Creates holders for TextSnippetType3Data rows, building a TextSnippetType3 from the parent's
 * context with the renderer's listener, which is null unless one is passed.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetType3
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetType3Listener
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

class TextSnippetType3VR(
    val interaction: TextSnippetType3Listener? = null
) : SnippetRenderer<TextSnippetType3Data>(TextSnippetType3Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetType3Data> {
        return TextSnippetType3(parent.context, interaction = interaction).let {
            // The same TextSnippetType3 instance is passed to DataViewHolder for both arguments.
            DataViewHolder(it, it)
        }
    }
}

/*
 * Supplies list cells for TextSnippetType13Data by wrapping a TextSnippetType13View that carries
 * the optional interaction. Binding is inherited from SnippetRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Interaction
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13View

class TextSnippetType13Renderer(
    private val interaction: TextSnippetType13Interaction?
) : SnippetRenderer<TextSnippetType13Data>(TextSnippetType13Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetType13Data> {
        val view = TextSnippetType13View(
            parent.context,
            interaction = interaction
        )
        // Full width with height from content: the cell spans the list no matter how short its
        // text is, while its height grows with whatever the view lays out.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return DataViewHolder(view, view)
    }
}

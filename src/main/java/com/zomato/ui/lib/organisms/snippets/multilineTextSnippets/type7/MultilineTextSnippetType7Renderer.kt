/*
 * Registers the snippet for MultilineTextSnippetDataType7 items in a RecyclerView and builds a new
 * snippet view for each view holder, giving every one the same interaction instance.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class MultilineTextSnippetType7Renderer(
    private val interaction: MultilineTextSnippetType7.MultilineTextSnippetType7Interaction,
    pruneType: Int = 1,
) : SnippetRenderer<MultilineTextSnippetDataType7>(MultilineTextSnippetDataType7::class.java, pruneType) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<MultilineTextSnippetDataType7> {
        val snippet = MultilineTextSnippetType7(parent.context, interaction = interaction)
        // The snippet is passed twice: once as the holder's view and once as its DataBindable.
        return DataViewHolder(snippet, snippet)
    }
}

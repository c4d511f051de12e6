/*
 * Supplies view holders for TypingBubbleData rows, each wrapping a new TypingBubble passed as both
 * holder arguments; this class adds no bind or payload logic.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.TypingBubbleData
import com.zomato.chatsdk.chatuikit.snippets.TypingBubble
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class TypingBubbleVR : SnippetRenderer<TypingBubbleData>(TypingBubbleData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TypingBubbleData> {
        // The bubble gets only the parent's context, with no interaction.
        val snippetView = TypingBubble(parent.context)
        return DataViewHolder(snippetView, snippetView)
    }
}

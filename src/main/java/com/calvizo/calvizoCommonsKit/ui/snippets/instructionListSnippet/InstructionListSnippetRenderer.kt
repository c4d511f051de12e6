/*
 * Creates InstructionListSnippet rows for InstructionListSnippetData, and every row it creates
 * shares one interaction instance.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class InstructionListSnippetRenderer(
    val interaction: InstructionListSnippetInteraction
) : SnippetRenderer<InstructionListSnippetData>(
    InstructionListSnippetData::class.java
) {
    /**
     * Sets the row to fill the parent's width and wrap its height, then passes the same snippet as
     * both DataViewHolder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InstructionListSnippetData> {
        val snippet = InstructionListSnippet(parent.context, interaction = interaction)
        snippet.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DataViewHolder(snippet, snippet)
    }
}

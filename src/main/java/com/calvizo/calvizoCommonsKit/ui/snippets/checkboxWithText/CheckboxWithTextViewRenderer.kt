/*
 * Ties CheckboxWithTextData to its view for the snippet renderer and builds view holders. Each new
 * CheckboxWithTextView gets this renderer's interaction provider.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.checkboxWithText

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class CheckboxWithTextViewRenderer(val interaction: BaseCalvizoSnippetInteractionProvider) :
    SnippetRenderer<CheckboxWithTextData>(CheckboxWithTextData::class.java) {
    /**
     * The view is both the holder's item view and its DataBindable, so binding calls
     * CheckboxWithTextView.setData directly. The row is full width, with height wrapping its
     * content.
     */
    override fun createViewHolder(parent: ViewGroup) :DataViewHolder<CheckboxWithTextData> = parent.context.run {
        CheckboxWithTextView(context = this, interactionProvider = interaction).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }.let { DataViewHolder(it, it) }
    }
}

/*
 * Registers for ButtonWithLoaderSnippetData items in a recycler list and builds a
 * ButtonWithLoaderSnippet view for each. Every view it creates gets the same interaction, so
 * clicks on any item reach one host.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SimpleViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ButtonWithLoaderSnippetRenderer(
    val interaction: ButtonWithLoaderSnippetInteraction,
    spanCount: Int = 1
) : SnippetRenderer<ButtonWithLoaderSnippetData>(ButtonWithLoaderSnippetData::class.java, spanCount) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ButtonWithLoaderSnippetData> {
        val context = parent.context
        val snippet = ButtonWithLoaderSnippet(context, interaction = interaction)
        // Each snippet fills the list's width, and its height follows its content.
        snippet.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return SimpleViewHolder(snippet, snippet)
    }
}

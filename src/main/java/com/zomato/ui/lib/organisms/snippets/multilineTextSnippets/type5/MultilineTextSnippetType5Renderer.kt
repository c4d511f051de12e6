/*
 * Supplies type-5 multiline snippet views to a recycler list, matched by
 * MultilineTextSnippetDataType5 and spanning columnSpan columns, default 1.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class MultilineTextSnippetType5Renderer(
    private val interaction: MultiLineTextSnippetType5.Interaction,
    columnSpan: Int = 1) : SnippetRenderer<MultilineTextSnippetDataType5>(MultilineTextSnippetDataType5::class.java, columnSpan) {

    /**
     * Each new view receives the shared interaction, fills the parent's width, wraps its height
     * and is passed as both holder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<MultilineTextSnippetDataType5> {
        val snippetView = MultiLineTextSnippetType5(parent.context,interaction = interaction)
        snippetView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DataViewHolder(snippetView, snippetView)
    }
}

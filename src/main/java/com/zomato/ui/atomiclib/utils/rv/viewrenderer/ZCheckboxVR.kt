/*
 * Creates ZCheckboxSnippet views for ZCheckboxSnippetData items and wraps each one in a
 * DataViewHolder; binding is left to SnippetRenderer and DataViewHolder.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.snippets.checkbox.ZCheckboxSnippet
import com.zomato.ui.atomiclib.snippets.checkbox.ZCheckboxSnippetData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Every snippet is created with the interactionListener argument as its listener.
 */
class ZCheckboxVR(private val interactionListener: ZCheckboxSnippet.InteractionListener? = null): SnippetRenderer<ZCheckboxSnippetData>(ZCheckboxSnippetData::class.java) {
    /**
     * A null listener is passed on unchanged, and the view is built in code, so no layout is
     * inflated.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZCheckboxSnippetData> = DataViewHolder(ZCheckboxSnippet(parent.context, interaction = interactionListener))
}

/*
 * Supplies RecyclerView holders for V3ImageTextSnippetDataType18 items: each holder wraps a new
 * V3ImageTextSnippetType18 built from the parent's context, and the column count goes to
 * SnippetRenderer unchanged.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type18

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class V3ImageTextViewRendererType18(columns: Int = 1) :
    SnippetRenderer<V3ImageTextSnippetDataType18>(V3ImageTextSnippetDataType18::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType18> {
        val v = V3ImageTextSnippetType18(parent.context)
        return DataViewHolder(v, v)
    }
}

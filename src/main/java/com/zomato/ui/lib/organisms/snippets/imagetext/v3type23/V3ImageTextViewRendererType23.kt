/*
 * Registers the type-23 snippet with the recycler renderer machinery, so that
 * V3ImageTextSnippetDataType23 items are shown in newly created ZV3ImageTextSnippetType23 views.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type23

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class V3ImageTextViewRendererType23(columnSpan: Int = 1) :
    SnippetRenderer<V3ImageTextSnippetDataType23>(V3ImageTextSnippetDataType23::class.java, columnSpan) {

    /**
     * Each holder gets a new snippet view built from the parent's context. The same instance fills
     * both arguments, since the view is also the DataBindable that receives the data.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType23> {
        val snippet = ZV3ImageTextSnippetType23(parent.context)
        return DataViewHolder(snippet, snippet)
    }
}

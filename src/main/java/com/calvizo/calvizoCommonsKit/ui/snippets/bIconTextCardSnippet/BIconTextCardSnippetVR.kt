/*
 * Renders BIconTextCardSnippetData items in a recycler, creating one BIconTextCardSnippet per
 * holder and giving each the renderer's listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bIconTextCardSnippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class BIconTextCardSnippetVR(
    val listener: BIconTextCardSnippetListener? = null,
    columnSpan: Int = 1
) : SnippetRenderer<BIconTextCardSnippetData>(BIconTextCardSnippetData::class.java, columnSpan) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<BIconTextCardSnippetData> {
        val snippet = BIconTextCardSnippet(parent.context, listener = listener)
        // The same snippet is passed as both arguments because it is the item view and also
        // implements DataBindable.
        return DataViewHolder(snippet, snippet)
    }
}

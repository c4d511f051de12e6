/*
 * Renderer that builds recycler rows for HeaderSnippetDataType11 items, each holder wrapping a new
 * ZHeaderSnippetType11.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ZHeaderSnippetType11VR(horizontalSpanCount: Int = 1) :
    SnippetRenderer<HeaderSnippetDataType11>(HeaderSnippetDataType11::class.java, horizontalSpanCount) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<HeaderSnippetDataType11> {
        val snippet = ZHeaderSnippetType11(parent.context)
        // The snippet is passed twice because it is both the row's View and the DataBindable that
        // receives the item's data.
        return DataViewHolder(snippet, snippet)
    }
}

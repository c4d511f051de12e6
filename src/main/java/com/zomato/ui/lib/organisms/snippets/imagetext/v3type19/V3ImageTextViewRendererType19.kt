/*
 * Registers the type19 data class with the recycler so that every row of that type gets a new
 * ZV3ImageTextSnippetType19 wrapped in a DataViewHolder.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type19

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class V3ImageTextViewRendererType19(priority: Int = 1) : SnippetRenderer<V3ImageTextSnippetDataType19>(V3ImageTextSnippetDataType19::class.java, priority) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType19> {
        val snippet = ZV3ImageTextSnippetType19(parent.context)
        // The same snippet is passed as both arguments, since it is the row's view and also
        // implements DataBindable for that data.
        return DataViewHolder(snippet, snippet)
    }
}

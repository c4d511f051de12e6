/*
 * Renderer that builds recycler rows for HeaderSnippetDataType12 items, creating one
 * ZHeaderSnippetType12 per view holder.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ZHeaderSnippetType12VR(horizontalSpanCount: Int = 1) :
    SnippetRenderer<HeaderSnippetDataType12>(HeaderSnippetDataType12::class.java, horizontalSpanCount) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<HeaderSnippetDataType12> {
        val snippet = ZHeaderSnippetType12(parent.context)
        // The same snippet instance fills both holder arguments, so the created view also receives
        // the bound data.
        return DataViewHolder(snippet, snippet)
    }
}

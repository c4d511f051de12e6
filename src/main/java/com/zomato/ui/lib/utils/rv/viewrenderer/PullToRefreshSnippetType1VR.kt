/*
 * Builds the recycler-view holder for PullToRefreshSnippetType1Data items: each call makes a fresh
 * PullToRefreshSnippetType1 from the parent's context, and sets no layout params or listener on
 * it.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.data.pulltorefresh.PullToRefreshSnippetType1
import com.zomato.ui.lib.data.pulltorefresh.PullToRefreshSnippetType1Data

class PullToRefreshSnippetType1VR : SnippetRenderer<PullToRefreshSnippetType1Data>(PullToRefreshSnippetType1Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<PullToRefreshSnippetType1Data> {
        val layout = PullToRefreshSnippetType1(parent.context)
        // The same view instance fills both DataViewHolder constructor arguments.
        return DataViewHolder(layout, layout)
    }
}

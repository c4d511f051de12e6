/*
 * Creates recycler view holders for type-3 pager snippet data. Each holder wraps a new
 * ZViewPagerSnippetType3 that takes the renderer's interaction and fills the parent's width.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ViewPagerSnippetType3ViewRenderer(val interaction: ZViewPagerSnippetType3.ViewPagerSnippetType3Interaction) :
        SnippetRenderer<ViewPagerSnippetType3Data>(ViewPagerSnippetType3Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ViewPagerSnippetType3Data> {
        val view = ZViewPagerSnippetType3(parent.context)
        // This is set before any data is bound, so the adapter that createAdapter builds later
        // sees this handler instead of null.
        view.setInteraction(interaction)
        view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The same view is both the holder's item view and its DataBindable binder.
        return DataViewHolder(view, view)
    }
}

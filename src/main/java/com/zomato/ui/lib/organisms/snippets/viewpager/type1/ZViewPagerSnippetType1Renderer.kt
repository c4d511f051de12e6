/*
 * Creates ZViewPagerSnippetType1 views for a RecyclerView snippet list and passes the renderer's
 * interaction to each snippet for page clicks.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type1

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ZViewPagerSnippetType1Renderer(
    val interaction: ZViewPagerSnippetType1.Interaction? = null
) : SnippetRenderer<ViewPagerSnippetType1Data>(ViewPagerSnippetType1Data::class.java, 1) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ViewPagerSnippetType1Data> {
        val view = ZViewPagerSnippetType1(parent.context, interaction = interaction)
        // The snippet is passed twice, as the holder's view and as the DataBindable that receives
        // its data.
        return DataViewHolder<ViewPagerSnippetType1Data>(view, view)
    }
}

/*
 * Creates the view holder for ViewPagerSnippetType2Data rows. It builds a ZViewPagerSnippetType2
 * view with the optional interaction listener and wraps that view in a DataViewHolder.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ZViewPagerSnippetType2Renderer(
    val listener: ZViewPagerSnippetType2.ViewPagerInteraction? = null,
) : SnippetRenderer<ViewPagerSnippetType2Data>(ViewPagerSnippetType2Data::class.java, 1) {
    override fun createViewHolder(parent: ViewGroup) =
        ZViewPagerSnippetType2(parent.getContext(), interaction = listener).let {
            DataViewHolder(it, it)
        }
}

/*
 * Creates carousel rows for Cyclic3DCarouselData. createViewHolder builds a
 * Cyclic3DCarouselViewHolder that fills the parent's width and wraps its height. Every holder
 * shares the renderer list given to this class, which each holder's adapter uses to draw the inner
 * pages.
 */
package com.zomato.ui.atomiclib.utils.viewpager.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.atomiclib.utils.viewpager.data.Cyclic3DCarouselData
import com.zomato.ui.atomiclib.utils.viewpager.viewholder.Cyclic3DCarouselViewHolder

class Cyclic3DCarouselRenderer(
    private val items: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>
) : SnippetRenderer<Cyclic3DCarouselData>(Cyclic3DCarouselData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<Cyclic3DCarouselData> {
        val view = Cyclic3DCarouselViewHolder(parent.context, items).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The same view goes in both arguments, because it is both the item view and the
        // DataBindable that receives setData.
        return DataViewHolder<Cyclic3DCarouselData>(view, view)
    }
}

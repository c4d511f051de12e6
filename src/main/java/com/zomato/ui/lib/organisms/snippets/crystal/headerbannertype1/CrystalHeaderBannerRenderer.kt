/*
 * Lets a recycler list build banner rows: the renderer hands the data class and columnSpan,
 * default 1, to SnippetRenderer and creates one CrystalHeaderBannerView per holder, passing on the
 * interaction.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class CrystalHeaderBannerRenderer(private val interaction: CrystalHeaderBannerInteraction,
                                  columnSpan: Int = 1) : SnippetRenderer<CrystalHeaderBannerDataType1>(CrystalHeaderBannerDataType1::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CrystalHeaderBannerDataType1> {
        val view = CrystalHeaderBannerView(parent.context, interaction = interaction)
        // Fills the parent's width and wraps height, since the view sets no layout params itself.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        // The view is passed twice: as the item view and, as a DataBindable, as what receives the
        // data.
        return DataViewHolder(view, view)
    }
}

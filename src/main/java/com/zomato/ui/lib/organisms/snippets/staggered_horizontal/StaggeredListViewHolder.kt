/*
 * Binds a layout holding a background image and a RecyclerView drawn by the given renderers. Init
 * sets a one-column staggered grid layout manager and per-item spacing. The adapter is built
 * lazily from the renderer list on first use, and the spacing callback reads items through it.
 */
package com.zomato.ui.lib.organisms.snippets.staggered_horizontal

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemSpacingHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.R

open class StaggeredListViewHolder(
    view: View,
    val list: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>
) : RecyclerView.ViewHolder(view) {
    val rootLayout = itemView.findViewById<ConstraintLayout>(R.id.root)
    val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
    val bgImageView = itemView.findViewById<ZRoundedImageView>(R.id.bg_image)

    val spanCount = 1

    /**
     * Fallback gap in pixels for any side an item gives no spacing for.
     */
    val microSpacing = itemView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)

    var data: StaggeredHorizontalData? = null
    val adapter by lazy {
        UniversalAdapter(list)
    }

    companion object {
        const val defaultIndex = 0
    }

    init {
        (recyclerView as Container).layoutManager = StaggeredGridRvLayoutManager(StaggeredGridRvLayoutManager.Orientation.VERTICAL, spanCount).apply {
            // Int.MIN_VALUE means no fixed width, which StaggeredSpanPlacer.getSpanLength treats
            // as a cue to use the screen width while the width is still 0.
            fixedWidth = Int.MIN_VALUE
            measureFully = true
            // Every item takes one column and one row, so with one span items stack in a single
            // column.
            spanSizeLookup = StaggeredGridRvLayoutManager.SpanSizeLookup {
                SpanSize(1,1)
            }
        }.apply {
            requestLayout()
        }
        recyclerView.addItemDecoration(
            SpacingItemDecoration(object : SpacingItemDecoration.SpacingProvider {
                override fun getSpacing(
                    position: Int,
                    view: View,
                    parent: RecyclerView
                ): SpacingConfiguration {
                    ((adapter?.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration)?.let {
                        return it
                    }

                    return object : SpacingConfiguration {
                        /**
                         * Otherwise each side uses the item's itemSpacing in dp converted to
                         * pixels, or microSpacing when unset; e.g. start = 8 with no top gives
                         * 8.dpToPx() on the left and microSpacing on top.
                         */
                        val itemSpacing = (adapter?.getItem(position) as? ItemSpacingHolder)
                            ?.itemSpacing

                        override fun getBottomSpacing() =
                            itemSpacing?.bottom?.dpToPx() ?: microSpacing

                        override fun getLeftSpacing() =
                            itemSpacing?.start?.dpToPx() ?: microSpacing

                        override fun getRightSpacing() =
                            itemSpacing?.end?.dpToPx() ?: microSpacing

                        override fun getTopSpacing() =
                            itemSpacing?.top?.dpToPx() ?: microSpacing
                    }
                }
            })
        )
    }
}

/*
 * Binds a staggered-grid row: it sizes the inner list, sets the background image and gradient, and
 * fills the list through the holder's adapter. createViewHolder inflates the row layout and passes
 * the shared renderer list on to the holder. bind reads the StaggeredHorizontalData and applies it
 * to the holder's views. It then builds a new vertical StaggeredGridRvLayoutManager on every bind
 * and replaces the adapter's items.
 */
package com.zomato.ui.lib.organisms.snippets.staggered_horizontal

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.R

class StaggeredHorizontalViewRenderer(
    val list: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
) : BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>(
    StaggeredHorizontalData::class.java,
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        StaggeredListViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_staggered_list, parent, false).apply {
                (this as? ViewGroup)?.apply {
                    // Turning off clipping lets children draw beyond the root's bounds.
                    clipChildren = false
                }
            },
            list,
        )

    @Suppress("CastToNullableType")
    override fun bind(
        item: UniversalRvData,
        holder: RecyclerView.ViewHolder?,
    ) {
        val data = item as StaggeredHorizontalData
        // The base bind runs before any holder-specific work, with the already cast data.
        super.bind(data, holder)
        (holder as StaggeredListViewHolder?)?.apply viewHolder@{
            // The data is stored on the holder so the holder keeps the item it is showing.
            this.data = data

            recyclerView.apply {
                // Height is written, and a layout pass requested, only when it differs from
                // rvHeight. Recycled holders that already have the right height skip the extra
                // layout.
                if (layoutParams?.height != data.rvHeight) {
                    layoutParams.height = data.rvHeight
                    requestLayout()
                }
            }

            ViewUtils2.setImage(bgImageView, data.bgImage, null)

            // The background is reassigned on every bind, so a null gradient clears a recycled
            // holder's old background.
            rootLayout.background = data.gradientColorData?.getLinearGradientColorDrawable(
                itemView.context,
                orientation = GradientDrawable.Orientation.TOP_BOTTOM,
            )

            (recyclerView as? Container)?.apply {
                // When the data gives no spanCount, the spanCount visible in this scope is used.
                val spanCountFinal = data.spanCount ?: spanCount
                val rvWidth = data.rvWidth
                val riderRvLayoutManager =
                    StaggeredGridRvLayoutManager(
                        StaggeredGridRvLayoutManager.Orientation.VERTICAL,
                        spanCountFinal,
                    ).apply {
                        fixedWidth = rvWidth
                        measureFully = true
                        // Each position takes staggeredHorizontalColumnCount columns if its item
                        // is VRTemplate36Data. Any other item, or an index out of range, takes 1.
                        // For example, with 3 spans, an item with count 2 fills two columns.
                        spanSizeLookup =
                            StaggeredGridRvLayoutManager.SpanSizeLookup { position ->
                                this@viewHolder.adapter.items.getOrNull(position)?.let {
                                    it as? VRTemplate36Data
                                }?.staggeredHorizontalColumnCount ?: 1
                            }
                        requestLayout()
                    }
                layoutManager = riderRvLayoutManager
                adapter = this@viewHolder.adapter
                // A null itemList becomes an empty list, so stale items from a recycled holder are
                // cleared.
                this@viewHolder.adapter.replaceItems(data.itemList ?: arrayListOf())
            }
        }
    }
}

/*
 * Creates FilterPillVH views for PillData items and applies partial updates to them in place. An
 * applied-state payload sets isApplied and restyles the pill. A DataLoaded payload swaps in the
 * matching item from the loaded list and restyles it. A shimmer payload shows or hides the loading
 * overlay. None of these payloads calls setData, so the title, icon and image stay as last bound.
 */
package com.zomato.ui.lib.organisms.snippets.filters.pill

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterAppliedStatePayload
import com.zomato.ui.atomiclib.data.filters.base.FilterShimmerPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.filters.type6.FilterType6Event
import com.zomato.ui.lib.organisms.snippets.filters.type6.FilterType6VH
import com.zomato.ui.lib.organisms.snippets.filters.type6.PillData

class FilterPillVR(
    private val interaction: FilterType6VH.Interaction? = null, position: Int = 2
) : SnippetRenderer<PillData>(PillData::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<PillData> {
        // The same pill view serves as both the item view and the bindable that receives setData.
        val vh = FilterPillVH(parent.context, interaction = interaction)
        return DataViewHolder(vh, vh)
    }

    override fun bindPayloads(
        item: PillData,
        holder: DataViewHolder<PillData>?,
        payloads: MutableList<Any>
    ) {

        super.bindPayloads(item, holder, payloads)

        val viewHolder: DataViewHolder<*>? = holder

        // If the holder's view is not a FilterPillVH, view is null and every payload is skipped.
        val view = viewHolder?.itemView as? FilterPillVH
        payloads.forEach { payload ->
            when (payload) {
                is BaseFilterAppliedStatePayload -> {
                    view?.apply {
                        // A null isApplied in the payload counts as false. The bound PillData is
                        // changed in place and then restyled; with no bound data, nothing changes.
                        data?.isApplied = payload?.isApplied == true
                        applyState(this, crossIconView, data)
                    }
                }

                is FilterType6Event.DataLoaded -> {
                    view?.apply {
                        // This swaps in the item with the same id from the loaded list. If no item
                        // matches, the current data is kept and the old look
                        // stays.
                        data = payload?.data?.items?.find { it.id == this.data?.id } ?: data
                        // applyState only restyles the pill; the title, image and icon stay as
                        // they were last bound.
                        applyState(this, crossIconView, data)

                    }
                }

                is FilterShimmerPayload -> {
                    view?.apply {
                        // Showing the shimmer skips applied pills, so they keep their look. Hiding
                        // always reaches updateShimmer, which clears the overlay and restores
                        // clickability unless the pill is disabled.
                        if (payload.showShimmer == true) {
                            if (data?.isApplied != true) {
                                updateShimmer(this, data)
                            }
                        } else {
                            updateShimmer(this, data)
                        }
                    }
                }

            }
        }
    }
}

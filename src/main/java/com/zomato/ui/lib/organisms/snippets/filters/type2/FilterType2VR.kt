/*
 * Builds FilterType2VH chips for a RecyclerView and hands the same interaction to every chip it
 * creates. It also handles partial updates: the two state payload types repaint from each chip's
 * stored data, and the shimmer payload turns shimmer on or off with its own flag.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterAppliedStatePayload
import com.zomato.ui.atomiclib.data.filters.base.FilterShimmerPayload
import com.zomato.ui.atomiclib.data.filters.base.UpdateFilterStateApiPayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class FilterType2VR(
    private val interaction: FilterType2VH.FilterInteraction? = null,
    spanCount: Int = 2,
) : SnippetRenderer<FilterDataType2>(
        FilterDataType2::class.java,
        spanCount,
    ) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FilterDataType2> {
        val vh =
            FilterType2VH(
                parent.context,
                null,
                0,
                interaction,
            )
        return DataViewHolder(vh, vh)
    }

    override fun bindPayloads(
        item: FilterDataType2,
        holder: DataViewHolder<FilterDataType2>?,
        payloads: MutableList<Any>
    ) {
        // The base renderer handles the payloads first, and then the chip-specific ones are
        // applied.
        super.bindPayloads(
            item,
            holder,
            payloads,
        )

        // If the item view is not a FilterType2VH, vh is null and every payload below is skipped.
        val vh = holder?.itemView as? FilterType2VH

        // Each payload in the list is applied in order, and unknown payload types are ignored.
        for (payload in payloads) {
            when (payload) {
                is BaseFilterAppliedStatePayload -> vh?.refreshUi()
                is UpdateFilterStateApiPayload -> vh?.refreshUi()
                is FilterShimmerPayload -> vh?.updateShimmer(payload.showShimmer)
                else -> {}
            }
        }
    }
}

/*
 * Connects FilterDataType4 to the snippet list. It creates one FilterType4VH per row, and for
 * partial updates it refreshes only the applied state or the shimmer instead of doing a full
 * rebind.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type4

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterAppliedStatePayload
import com.zomato.ui.atomiclib.data.filters.base.FilterShimmerPayload
import com.zomato.ui.atomiclib.data.filters.base.UpdateFilterStateApiPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SimpleViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class FilterType4VR(
    val interaction: FilterType4VH.FilterType4Interaction? = null,
    bottomPadding: Int = 2
) : SnippetRenderer<FilterDataType4>(
    FilterDataType4::class.java, bottomPadding
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FilterDataType4> {
        val context = parent.context
        val vh = FilterType4VH(context, interaction = interaction)
        // The same view serves as both the item view and the DataBindable, so full binds go
        // through its setData.
        return SimpleViewHolder(vh, vh)
    }

    override fun bindPayloads(
        item: FilterDataType4,
        holder: DataViewHolder<FilterDataType4>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        // If the holder is null or its view is not a FilterType4VH, the cast gives null and every
        // payload below is skipped. Both state payloads redraw from the item stored by the last
        // setData, not from the item argument.
        val filterVH = holder?.itemView as? FilterType4VH

        // Refresh only the parts of the view named by each payload
        payloads.forEach { payload ->
            when (payload) {
                is BaseFilterAppliedStatePayload -> filterVH?.setUiBasedOnState(filterVH.currentData)
                is UpdateFilterStateApiPayload -> filterVH?.setUiBasedOnState(filterVH.currentData)
                is FilterShimmerPayload -> filterVH?.setShimmerState(payload.showShimmer)
            }
        }
    }
}

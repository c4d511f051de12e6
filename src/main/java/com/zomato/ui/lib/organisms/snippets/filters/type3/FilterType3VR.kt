/*
 * Builds a FilterType3VH for each filter item and handles partial updates through payloads. The
 * renderer's columnSpan is passed through as the chip's viewWidth, and the shared interaction is
 * handed to every chip it creates.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterAppliedStatePayload
import com.zomato.ui.atomiclib.data.filters.base.FilterShimmerPayload
import com.zomato.ui.atomiclib.data.filters.base.UpdateFilterStateApiPayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class FilterType3VR(
    private val interaction: FilterType3VH.Interaction? = null,
    columnSpan: Int = 2
) : SnippetRenderer<FilterDataType3>(FilterDataType3::class.java, columnSpan) {
    /**
     * Only a columnSpan of 1 produces a full-width chip. The same view is used both as the item
     * view and as the data binder.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FilterDataType3> {
        val context = parent.context
        val view = FilterType3VH(
            ctx = context,
            attrs = null,
            defStyle = 0,
            interaction = interaction,
            viewWidth = columnSpan
        )
        return DataViewHolder(view, view)
    }

    override fun bindPayloads(
        data: FilterDataType3,
        holder: DataViewHolder<FilterDataType3>?,
        payloads: MutableList<Any>
    ) {
        // Both state payloads ignore their own contents and redraw from the chip's stored item,
        // while the shimmer payload supplies its own flag. If the item view is not a
        // FilterType3VH, the cast yields null and every payload does nothing.
        super.bindPayloads(data, holder, payloads)
        val filtersType3VH = holder?.itemView as? FilterType3VH
        for (payload in payloads) {
            when (payload) {
                is BaseFilterAppliedStatePayload -> {
                    filtersType3VH?.refreshState()
                }

                is UpdateFilterStateApiPayload -> {
                    filtersType3VH?.refreshState()
                }

                is FilterShimmerPayload -> {
                    filtersType3VH?.applyShimmer(payload.showShimmer)
                }

                else -> {
                    // No-op
                }
            }
        }
    }
}

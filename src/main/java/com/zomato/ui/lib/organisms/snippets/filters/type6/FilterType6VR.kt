/*
 * Creates the filter-bar view for each FilterDataType6 row of a grid list and hands it the
 * interaction. bindPayloads lets the base class handle the payloads first, then sends each payload
 * to the view by type, in list order.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type6

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterAppliedStatePayload
import com.zomato.ui.atomiclib.data.filters.base.FilterShimmerPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AbstractDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.GridRenderer

class FilterType6VR @JvmOverloads constructor(
    val interaction: FilterType6VH.Interaction? = null,
    spanCount: Int = 2
) : GridRenderer<FilterDataType6>(FilterDataType6::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): AbstractDataViewHolder<FilterDataType6> {
        return AttachmentRenderer(FilterType6VH(parent.context, interaction = interaction), 0)
    }

    override fun bindPayloads(
        item: FilterDataType6,
        holder: AbstractDataViewHolder<FilterDataType6>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        // If the holder's view is not a FilterType6VH, every payload below is ignored.
        val viewHolder = holder?.itemView as? FilterType6VH
        // Payloads of any other type fall through unhandled, while DataLoaded rebinds the whole
        // bar with its new data.
        payloads.forEach { payload ->
            when {
                payload is BaseFilterAppliedStatePayload -> {
                    viewHolder?.onAppliedStateChanged(payload)
                }
                payload is FilterType6Event.DataLoaded -> {
                    viewHolder?.apply {
                        currentData = payload.data
                        setData(payload.data)
                    }
                }
                payload is FilterShimmerPayload -> viewHolder?.onShimmerPayload(payload)
            }
        }
    }
}

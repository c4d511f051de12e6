/*
 * Connects FilterDataType9 items to FilterType9VH views in a recycler list. createViewHolder
 * builds a fresh view per holder with the shared interaction. bindPayloads handles partial
 * updates: after the base handling, it only refreshes applied state or shimmer on the existing
 * view. It takes state from the view's stored currentData rather than from the data argument.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type9

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.data.filters.base.BaseFilterAppliedStatePayload
import com.zomato.ui.atomiclib.data.filters.base.FilterShimmerPayload
import com.zomato.ui.atomiclib.data.filters.base.UpdateFilterStateApiPayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SimpleViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.filters.type4.FilterType4VH

class FilterType9VR(
    private val interaction: FilterType4VH.FilterType4Interaction? = null,
    spanCount: Int = 2
) : SnippetRenderer<FilterDataType9>(FilterDataType9::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FilterDataType9> {
        val vH = FilterType9VH(parent.context, interaction = interaction)
        // The same view serves as the holder's item view and as its DataBindable binder.
        return SimpleViewHolder(vH, vH)
    }

    override fun bindPayloads(
        data: FilterDataType9,
        holder: DataViewHolder<FilterDataType9>?,
        payloads: MutableList<Any>) {

        super.bindPayloads(data, holder, payloads)

        // A null holder, or an item view of another type, leaves baseVH null, so every payload
        // below does nothing.
        val baseVH = holder?.itemView.let { if (it is FilterType9VH) it else null }

        payloads.forEach {
            when (it) {
                is BaseFilterAppliedStatePayload -> {
                    // An applied-state change re-runs the state UI from the item last bound by
                    // setData.
                    baseVH?.setUiBasedOnState(baseVH.currentData)
                }

                is UpdateFilterStateApiPayload -> {
                    // A state change from the API is refreshed the same way as an applied-state
                    // change.
                    baseVH?.setUiBasedOnState(baseVH.currentData)
                }

                is FilterShimmerPayload -> {
                    // The shimmer flag comes from the payload itself, not from currentData.
                    // Payload types not listed here are ignored.
                    baseVH?.setShimmerState(it.showShimmer)
                }
            }
        }
    }

}

/*
 * Renders FilterDataType5 items through FilterType5VH and handles partial updates without a full
 * rebind. Applied-state and filter-state payloads restyle the card from the item it already
 * stores. Shimmer payloads switch its loading state.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type5

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterAppliedStatePayload
import com.zomato.ui.atomiclib.data.filters.base.FilterShimmerPayload
import com.zomato.ui.atomiclib.data.filters.base.UpdateFilterStateApiPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SimpleViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * inflaterId is passed to the base renderer as columnSpan, with a default of 2.
 */
class FilterType5VR(
    private val interaction: FilterType5VH.Interaction? = null,
    inflaterId: Int = 2,
) : SnippetRenderer<FilterDataType5>(FilterDataType5::class.java, columnSpan = inflaterId) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FilterDataType5> {
        val view = FilterType5VH(
            ctx = parent.context,
            interaction = interaction,
        )
        // The same FilterType5VH is both the item view and the DataBindable that receives setData.
        return SimpleViewHolder(view, view)
    }

    override fun bindPayloads(item: FilterDataType5, holder: DataViewHolder<FilterDataType5>?, payloads: MutableList<Any>) {
        super.bindPayloads(
            item,
            holder,
            payloads,
        )

        // The safe cast yields null for any other view type, and then every payload call is
        // skipped.
        val view = holder?.itemView as? FilterType5VH

        payloads.forEach { payload ->
            when (payload) {
                is BaseFilterAppliedStatePayload -> {
                    // refreshUi restyles from the object stored by setData, not from this item
                    // argument.
                    view?.refreshUi()
                }

                is UpdateFilterStateApiPayload -> {
                    view?.refreshUi()
                }
                is FilterShimmerPayload -> {
                    view?.updateShimmer(payload.showShimmer)
                }
                else -> Unit
            }
        }
    }
}

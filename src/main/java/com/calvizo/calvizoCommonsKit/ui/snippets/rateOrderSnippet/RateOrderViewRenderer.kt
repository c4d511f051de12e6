/*
 * Registers the order-rating card for OrderRatingData items in a recycler list. Each new holder
 * gets a fresh RateOrderSnippetView that shares this renderer's interaction and is passed as both
 * arguments of DataViewHolder.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.rateOrderSnippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.data.OrderRatingData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class RateOrderViewRenderer(
    val interaction: RateOrderSnippetView.RateOrderInteraction,
) : SnippetRenderer<OrderRatingData>(OrderRatingData::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<OrderRatingData> =
        RateOrderSnippetView(
            parent.context,
            interaction = interaction,
        ).let { DataViewHolder(it, it) }
}

/*
 * Builds order-rating rows for a recycler: each view holder wraps a new OrderRatingSnippetView
 * that fills the parent's width, wraps its content height and reports star taps to the one shared
 * interaction.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.orderRatingSnippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class OrderRatingSnippetRenderer(
    private val interaction: OrderRatingSnippetInteraction,
    span: Int = 1
) : SnippetRenderer<OrderRatingSnippetData>(OrderRatingSnippetData::class.java , span) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<OrderRatingSnippetData> {
        // interaction is passed by name because it follows attrs and defStyleAttr, which keep
        // their defaults.
        return OrderRatingSnippetView(parent.context, interaction = interaction).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }.let { DataViewHolder(it, it) }
    }
}

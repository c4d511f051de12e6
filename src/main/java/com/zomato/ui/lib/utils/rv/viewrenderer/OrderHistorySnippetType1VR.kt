/*
 * Shows ZOrderHistorySnippetType1Data items as OrderHistorySnippetType1 views, passing along an
 * optional interaction listener. There is no payload or bind override, so all binding is left to
 * the base renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data

class OrderHistorySnippetType1VR(private val interaction: OrderHistorySnippetType1.Interaction? = null):
    SnippetRenderer<ZOrderHistorySnippetType1Data>(clazz = ZOrderHistorySnippetType1Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZOrderHistorySnippetType1Data> {
        // Unlike the other renderers here, the view is passed to DataViewHolder only once.
        return DataViewHolder(OrderHistorySnippetType1(parent.context, interaction = interaction))
    }
}

package com.zomato.ui.lib.organisms.snippets.ticket.type7

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Renders TicketSnippetType7Data as a [ZTicketSnippetType7]; every created view shares the one
 * interaction passed in here, and the item spans [columnSpan] columns of a grid.
 */
class ZTicketSnippetType7ViewRenderer(
    val interaction: ZTicketSnippetType7.TicketSnippetType7Interaction?,
    columnSpan: Int = 1,
) : SnippetRenderer<TicketSnippetType7Data>(TicketSnippetType7Data::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TicketSnippetType7Data> {
        val view = ZTicketSnippetType7(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}

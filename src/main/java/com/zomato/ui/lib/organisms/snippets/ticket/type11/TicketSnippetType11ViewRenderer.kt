/*
 * Builds recycler view holders for this ticket snippet type. Each holder wraps a new
 * ZTicketSnippetType11 that is wired to the shared interaction and serves as both the item view
 * and the data binder.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type11

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.applyWidthRatio
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R

class TicketSnippetType11ViewRenderer(
    val interaction: TicketSnippetType11Interaction,
    columnSpan: Int = 1
) : SnippetRenderer<TicketSnippetType11Data>(TicketSnippetType11Data::class.java,columnSpan) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TicketSnippetType11Data> {
        val type = ZTicketSnippetType11(parent.context, interaction = interaction)
        // Passes the items-per-screen dimension and columnSpan to applyWidthRatio to size the
        // item.
        type.applyWidthRatio(R.dimen.items_per_screen_ticket_snippet_type_11, columnSpan)
        return DataViewHolder(type, type)
    }
}

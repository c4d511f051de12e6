/*
 * Creates the ticket type 5 snippet view with a required listener, sizes its width from a
 * dimension resource and the column span, and wraps it in a view holder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.applyWidthRatio
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.ticket.type5.ZTicketSnippetType5
import com.zomato.ui.lib.organisms.snippets.ticket.type5.ZTicketSnippetType5Data

class TicketSnippetType5ViewRenderer(
    val interaction: ZTicketSnippetType5.ZTicketSnippetType5Listener,
    columnSpan: Int = 1
) : SnippetRenderer<ZTicketSnippetType5Data>(ZTicketSnippetType5Data::class.java, columnSpan) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZTicketSnippetType5Data> {
        val type = ZTicketSnippetType5(parent.context, listener = interaction).apply {
            // Width is fixed when the view is created, from the items-per-screen dimension
            // together with the same columnSpan handed to the base renderer.
            applyWidthRatio(
                R.dimen.items_per_screen_ticket_snippet_type_5,
                columnSpan
            )
        }
        return DataViewHolder(type, type)
    }
}

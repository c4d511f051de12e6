/*
 * Creates the ticket type 3 snippet view with a required interaction and wraps it in a view
 * holder. The class token and the column span, which defaults to 1, go to the base renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.ZTicketSnippetType3

class TicketSnippetType3ViewRenderer(
    val interaction: ZTicketSnippetType3.TicketSnippetType3Interaction,
    columnSpan: Int = 1
) : SnippetRenderer<TicketSnippetType3Data>(TicketSnippetType3Data::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TicketSnippetType3Data> {
        val type = ZTicketSnippetType3(parent.context, interaction = interaction)
        // The one view serves as both holder arguments.
        return DataViewHolder(type, type)
    }

}

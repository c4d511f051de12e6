/*
 * Creates list rows for TicketSnippetType2Data. It builds a ZTicketSnippetType2 with the optional
 * Interaction listener and passes it to ViewLayoutUtils.applyWidthRatio with its own per-screen
 * dimension and columnSpan. It then returns the view inside a DataViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.ZTicketSnippetType2

/**
 * As in the type 1 ticket renderer, the listener parameter comes before the view type, and the
 * view type defaults to 1. All views made by one renderer share the listener.
 */
class ZTicketSnippetType2VR(
    private val interactionListener: ZTicketSnippetType2.Interaction? = null,
    viewType: Int = 1
) : SnippetRenderer<TicketSnippetType2Data>(TicketSnippetType2Data::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TicketSnippetType2Data> {
        val type = ZTicketSnippetType2(
            context = parent.context,
            interaction = interactionListener
        )

        // The width setup reads items_per_screen_ticket_snippet_type_2 together with the inherited
        // columnSpan. It runs once for each new view, before the view is wrapped.
        ViewLayoutUtils.applyWidthRatio(type, R.dimen.items_per_screen_ticket_snippet_type_2, columnSpan)
        return DataViewHolder(type, type)
    }

}

/*
 * Plugs the type 8 ticket snippet into a recycler list. For TicketSnippetType8Data items it builds
 * a ZTicketSnippetType8 wired to the given interaction, sizes its width from an items-per-screen
 * dimension and the column span, and wraps it in a DataViewHolder.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type8

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.ticket.type8.ZTicketSnippetType8.TicketSnippetType8Interaction

class TicketSnippetType8Renderer(
    val interaction: TicketSnippetType8Interaction,
    columnSpan: Int = 1
) : SnippetRenderer<TicketSnippetType8Data>(TicketSnippetType8Data::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TicketSnippetType8Data> {
        val view = ZTicketSnippetType8(parent.context, clickListener = interaction)
        // The width depends on both the per-screen resource and columnSpan, so changing either one
        // changes each card's width.
        ViewLayoutUtils.applyWidthRatio(
            view,
            R.dimen.items_per_screen_ticket_snippet_type_8,
            columnSpan
        )
        // The view goes in both arguments because it is the item view and also the DataBindable
        // for this data type.
        return DataViewHolder(view, view)
    }
}

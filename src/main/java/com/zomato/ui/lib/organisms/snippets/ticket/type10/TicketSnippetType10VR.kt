/*
 * Registers ZTicketSnippetType10 as the view for TicketSnippetType10Data items, and
 * SnippetRenderer matches items by that class and spans columnSpan columns.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type10

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class TicketSnippetType10VR(columnSpan: Int = 1) :
    SnippetRenderer<TicketSnippetType10Data>(TicketSnippetType10Data::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TicketSnippetType10Data> {
        val itemView = ZTicketSnippetType10(parent.context)
        // The same view is passed twice, as the item view and as the DataBindable that receives
        // setData.
        return DataViewHolder(itemView, itemView)
    }
}

/*
 * Wraps a ZTicketSnippetType4 in a DataViewHolder for TicketSnippetType4Data, with binding left to
 * SnippetRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.ticket.type4.TicketSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.ticket.type4.ZTicketSnippetType4

class TicketSnippetType4VR : SnippetRenderer<TicketSnippetType4Data>(TicketSnippetType4Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TicketSnippetType4Data> {
        // The view is built from the context alone: no listener is passed and, unlike most
        // renderers here, no size is applied.
        val layout = ZTicketSnippetType4(parent.context)
        return DataViewHolder(layout, layout)
    }
}

/*
 * Creates list rows for TicketSnippetType1Data. Each call builds a ZTicketSnippetType1 with the
 * optional interaction listener and passes it to ViewLayoutUtils.applyWidthRatio with a per-screen
 * dimension resource and the renderer's columnSpan. It then wraps the view in a DataViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.ZTicketSnippetType1

/**
 * The listener comes first and the view type second, which is the reverse of the header renderers.
 * Positional callers must keep this order, and the view type defaults to 1.
 */
class ZTicketSnippetType1VR(
    private val interactionListener: ZTicketSnippetType1.TicketSnippetInteraction? = null,
    viewType: Int = 1
) : SnippetRenderer<TicketSnippetType1Data>(TicketSnippetType1Data::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TicketSnippetType1Data> {
        val type = ZTicketSnippetType1(
            context = parent.context,
            interaction = interactionListener
        )

        // The width setup runs on each new view before it is wrapped. It uses the
        // items_per_screen_ticket_snippet_type_1 resource and the inherited columnSpan.
        ViewLayoutUtils.applyWidthRatio(type, R.dimen.items_per_screen_ticket_snippet_type_1, columnSpan)
        return DataViewHolder(type, type)
    }

}

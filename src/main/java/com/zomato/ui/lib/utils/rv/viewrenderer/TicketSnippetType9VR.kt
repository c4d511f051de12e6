/*
 * Creates ZTicketSnippetType9 views for TicketSnippetType9Data whose width comes from a per-screen
 * item count dimension together with the column span. The span given to the constructor, 1 by
 * default, is forwarded to SnippetRenderer and read back when each view is sized.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.ticket.type9.TicketSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticket.type9.ZTicketSnippetType9

class TicketSnippetType9VR(
    val snippetConfig: ZTicketSnippetType9.Interaction? = null,
    columnSpan: Int = 1
) : SnippetRenderer<TicketSnippetType9Data>(TicketSnippetType9Data::class.java, columnSpan) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TicketSnippetType9Data> {
        // Both numeric arguments are 0, and snippetConfig is handed over as is.
        val layout = ZTicketSnippetType9(parent.context, null, 0, 0, snippetConfig)
        // columnSpan here is the span held by the base renderer
        ViewLayoutUtils.applyWidthRatio(layout, R.dimen.items_per_screen_ticket_snippet_type_9, columnSpan)
        return DataViewHolder(layout, layout)
    }
}

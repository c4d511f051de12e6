/*
 * Builds recycler view holders for ticket snippet type 12. Each holder wraps a new
 * ZTicketSnippetType12 that sends clicks to the given interaction, and its width is set so a
 * configured number of items fit across the screen.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type12

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R

/**
 * Renderer for ticket snippet type 12
 */
class TicketSnippetType12Renderer(
    private val interaction: ZTicketSnippetType12.TicketSnippetType12Interaction,
    columnSpan: Int = 1,
) : SnippetRenderer<TicketSnippetType12Data>(TicketSnippetType12Data::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TicketSnippetType12Data> {
        val view = ZTicketSnippetType12(parent.context, interaction = interaction).apply {
            // The width comes from the items-per-screen dimension and this renderer's column span,
            // with zero screen padding.
            ViewLayoutUtils.applyWidthRatio(
                view = this,
                itemsPerScreenResId = R.dimen.items_per_screen_ticket_snippet_type_12,
                columnSpan = columnSpan,
                screenPadding = 0
            )
        }
        // The snippet view is passed as both the item view and the binder, because it implements
        // DataBindable itself.
        return DataViewHolder(view, view)
    }
}

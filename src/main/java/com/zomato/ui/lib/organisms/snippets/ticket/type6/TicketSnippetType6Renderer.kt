/*
 * Supplies snippet views to the recycler renderer framework. Each view holder wraps a new
 * ZTicketSnippetType6 that shares one interaction, and its width is set before it is wrapped.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type6

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.applyWidthRatio
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R

class TicketSnippetType6Renderer(
    val interaction: ZTicketSnippetType6.TicketSnippetType6Interaction,
    columnSpan: Int = 1
) : SnippetRenderer<TicketSnippetType6Data>(TicketSnippetType6Data::class.java, columnSpan) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TicketSnippetType6Data> {
        return ZTicketSnippetType6(parent.context, interaction = interaction).run {
            // The qualified this reads the renderer's column span, because run rebinds this to the
            // new view.
            applyWidthRatio(
                R.dimen.items_per_screen_ticket_snippet_type_6, this@TicketSnippetType6Renderer.columnSpan
            )
            // The same view serves as both the holder's view and its binder.
            DataViewHolder(this, this)
        }
    }
}

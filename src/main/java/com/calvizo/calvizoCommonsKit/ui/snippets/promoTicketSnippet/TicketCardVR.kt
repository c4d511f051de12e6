/*
 * Registers TicketCardData with the snippet renderer. It creates a TicketCardVH for each view
 * holder and hands it the click listener. columnSpan defaults to 1.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.promoTicketSnippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class TicketCardVR(
    private val listener: TicketCardVH.TicketClickListener? = null,
    columnSpan: Int = 1
) : SnippetRenderer<TicketCardData>(TicketCardData::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TicketCardData> =
        parent.context.let {
            val view = TicketCardVH(
                context = it,
                listener = listener,
            )
            // The same view is passed twice: once as the holder's item view and once as the binder
            // that receives setData.
            DataViewHolder(view, view)
        }
}

/*
 * Connects AccordionSnippetDataType14 items to AccordionSnippetType14 views in a recycler list. It
 * builds each view with the optional interaction listener and applies expand or collapse updates
 * as partial payloads instead of full rebinds.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type14

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.interfaces.UpdateExpandableSnippetUiEvent
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class AccordionSnippetViewRendererType14(
    columnSpan: Int = 1,
    private val interactionListener: AccordionInteractionListener? = null
) : SnippetRenderer<AccordionSnippetDataType14>(AccordionSnippetDataType14::class.java, columnSpan) {
    /**
     * The new view is passed as both arguments to DataViewHolder, so bindPayloads can cast
     * itemView back to AccordionSnippetType14.
     */
    override fun createViewHolder(parent: ViewGroup) = AccordionSnippetType14(
        parent.context,
        listener = interactionListener
    ).run { DataViewHolder(this, this) }

    override fun bindPayloads(
        item: AccordionSnippetDataType14,
        holder: DataViewHolder<AccordionSnippetDataType14>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        payloads.forEach {
            // Payloads of other types get no extra handling here. The as? cast skips the toggle
            // when the holder is null or its view is another type.
            if(it is UpdateExpandableSnippetUiEvent) {
                (holder?.itemView as? AccordionSnippetType14)?.toggleExpanded(it)
            }
        }
    }
}

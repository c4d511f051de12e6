package com.zomato.ui.lib.organisms.snippets.accordion.type16

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Builds ZAccordionSnippetType16 rows for a RecyclerView; the accordion handles its own expand and
 * collapse taps, so the renderer takes no listener.
 */
class AccordionSnippetType16VR : SnippetRenderer<AccordionSnippetDataType16>(AccordionSnippetDataType16::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AccordionSnippetDataType16> {
        // The snippet view is both the item view and the binder, so the same instance fills both
        // DataViewHolder arguments.
        return ZAccordionSnippetType16(parent.context).let {
            DataViewHolder(it, it)
        }
    }
}

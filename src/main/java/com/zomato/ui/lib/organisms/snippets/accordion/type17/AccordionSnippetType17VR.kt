/*
 * A list renderer for AccordionSnippetDataType17 items that builds a ZAccordionSnippetType17 view
 * for each holder and hands every view the same optional interaction listener.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type17

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class AccordionSnippetType17VR(val interactionListener: ZAccordionSnippetType17.AccordionSnippetType17Interaction? = null)
    : SnippetRenderer<AccordionSnippetDataType17>(AccordionSnippetDataType17::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AccordionSnippetDataType17> {
        // Built in code, so there is no attribute set and the default style attribute is 0.
        val view = ZAccordionSnippetType17(parent.context, null, 0, interactionListener)
        // The one view fills both roles DataViewHolder takes.
        return DataViewHolder(view, view)
    }
}

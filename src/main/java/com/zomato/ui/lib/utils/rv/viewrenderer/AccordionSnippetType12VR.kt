/*
 * Builds recycler view holders for AccordionSnippetDataType12 items, creating a
 * ZAccordionSnippetType12 per holder and handing it the renderer's optional item click listener.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.accordion.type12.AccordionSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.accordion.type12.ZAccordionSnippetType12

class AccordionSnippetType12VR(
    val interactionProvider: ZAccordionSnippetType12.AccordionSnippetType12ItemClickListener? = null
) : SnippetRenderer<AccordionSnippetDataType12>(
    AccordionSnippetDataType12::class.java
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AccordionSnippetDataType12> {
        // The listener goes in as the view's tabInteractionListener; with the default null, none
        // is set.
        val view = ZAccordionSnippetType12(parent.context, tabInteractionListener = interactionProvider)
        // The view fills both DataViewHolder arguments.
        return DataViewHolder(view, view)
    }
}

/*
 * Builds the recycler view holder for AccordionSnippetDataType10 items, creating a
 * ZAccordionSnippetType10 for each holder and handing it the renderer's optional interaction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.accordion.type10.ZAccordionSnippetType10

class AccordionSnippetType10VR(
    val interactionProvider: ZAccordionSnippetType10.AccordionInteraction? = null
) : SnippetRenderer<AccordionSnippetDataType10>(
    AccordionSnippetDataType10::class.java
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AccordionSnippetDataType10> {
        // interactionProvider becomes the view's interactionListener; when it is left at its null
        // default, the view gets no listener.
        val view = ZAccordionSnippetType10(parent.context, interactionListener = interactionProvider)
        // The one view instance fills both DataViewHolder constructor arguments.
        return DataViewHolder(view, view)
    }
}

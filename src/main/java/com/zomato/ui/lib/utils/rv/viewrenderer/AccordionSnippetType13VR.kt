/*
 * Builds recycler view holders for AccordionSnippetDataType13 items by creating a
 * ZAccordionSnippetType13 from the parent's context, with no interaction argument.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.accordion.type13.AccordionSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.accordion.type13.ZAccordionSnippetType13

class AccordionSnippetType13VR : SnippetRenderer<AccordionSnippetDataType13>(AccordionSnippetDataType13::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AccordionSnippetDataType13> {
        val view = ZAccordionSnippetType13(parent.context)
        // The same view is passed as both DataViewHolder arguments.
        return DataViewHolder(view, view)
    }
}

/*
 * Builds recycler view holders for AccordionSnippetDataType11 items by creating a
 * ZAccordionSnippetType11 from the parent's context; unlike the type 10 renderer, it takes no
 * interaction argument.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.accordion.type11.AccordionSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.accordion.type11.ZAccordionSnippetType11

class AccordionSnippetType11VR : SnippetRenderer<AccordionSnippetDataType11>(AccordionSnippetDataType11::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AccordionSnippetDataType11> {
        val view = ZAccordionSnippetType11(parent.context)
        // The same view is passed as both DataViewHolder arguments.
        return DataViewHolder(view, view)
    }
}

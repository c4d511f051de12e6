/*
 * Builds recycler view holders for AccordionSnippetDataType9 items, each wrapping a new
 * ZAccordionSnippetType9 made from the parent's context.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.accordion.type9.AccordionSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.accordion.type9.ZAccordionSnippetType9

/**
 * viewType defaults to 1 and is forwarded to SnippetRenderer together with the data class.
 */
class AccordionSnippetVRType9(viewType: Int = 1) : SnippetRenderer<AccordionSnippetDataType9>(
    AccordionSnippetDataType9::class.java, viewType
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AccordionSnippetDataType9> {
        val view = ZAccordionSnippetType9(parent.context)
        // The view is the holder's only constructor argument.
        return DataViewHolder(view)
    }
}

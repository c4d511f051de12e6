/*
 * Supplies the recycler renderer for AccordionSnippetDataType7 items, building each row as a
 * full-width, wrap-content AccordionSnippetType7VH that gets this renderer's tap listener.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type7

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class AccordionSnippetType7VR(
    private val tapListener: AccordionSnippetType7VH.TapListener? = null
) : SnippetRenderer<AccordionSnippetDataType7>(AccordionSnippetDataType7::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AccordionSnippetDataType7> {
        val context = parent.context

        val errorSnippet = AccordionSnippetType7VH(
            context,
            interaction = tapListener
        ).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // One view serves as both the item view and the data binder, so binding calls its setData.
        return DataViewHolder(errorSnippet, errorSnippet)
    }
}

/*
 * Renders AccordionSnippetDataType8 items as AccordionSnippetType8View rows; SnippetRenderer is
 * given the data class to match and the column span to use.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type8

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class AccordionSnippetType8VR(
    private val listener: AccordionSnippetType8View.AccordionSnippetType8Interaction? = null,
    // Forwarded to the renderer as its column span
    defaultSpanSize: Int = 1
) : SnippetRenderer<AccordionSnippetDataType8>(
    clazz = AccordionSnippetDataType8::class.java,
    columnSpan = defaultSpanSize
) {
    /**
     * Builds a new view for each holder from the parent's context and the shared listener, which
     * stays null if none was given. The same view fills both DataViewHolder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AccordionSnippetDataType8> {
        val view = AccordionSnippetType8View(context = parent.context, interaction = listener)
        return DataViewHolder(view, view)
    }
}

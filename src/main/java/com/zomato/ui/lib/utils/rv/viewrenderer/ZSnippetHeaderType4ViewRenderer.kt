/*
 * Creates list rows for SectionHeaderType4Data. createViewHolder builds a SectionHeaderType4View
 * with the parent's context and the optional SectionHeaderType4Interaction from the constructor.
 * It gives the view full width and content height, then wraps it in a DataViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.headers.SectionHeaderType4Interaction
import com.zomato.ui.lib.organisms.snippets.headers.SectionHeaderType4View
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data

class ZSnippetHeaderType4ViewRenderer(
    type: Int = 1,
    private val interactionListener: SectionHeaderType4Interaction? = null
) :
    SnippetRenderer<SectionHeaderType4Data>(SectionHeaderType4Data::class.java, type) {
    /**
     * A new view is made on every call. All of these views share the single listener instance,
     * which may be null, and the type defaults to 1.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<SectionHeaderType4Data> {
        val view = SectionHeaderType4View(
            context = parent.context,
            interaction = interactionListener
        )
        // The LinearLayout params stretch the header across the parent width while its height
        // wraps its content.
        view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        return DataViewHolder(view, view)
    }
}

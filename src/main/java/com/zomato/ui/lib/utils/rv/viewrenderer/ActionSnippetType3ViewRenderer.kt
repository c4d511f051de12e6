/*
 * Builds list item views for ActionSnippetType3Data. The renderer registers that data class and an
 * optional width span with SnippetRenderer, and each createViewHolder call makes a new
 * ZActionSnippetType3 wired to the shared interaction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type.ActionSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type.ZActionSnippetType3
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType3Data

class ActionSnippetType3ViewRenderer(
    val interaction: ActionSnippetInteraction,
    snippetWidthSpan: Int = 1
) : SnippetRenderer<ActionSnippetType3Data>(ActionSnippetType3Data::class.java, snippetWidthSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ActionSnippetType3Data> {
        // Every view this renderer creates shares the one interaction instance passed to the
        // constructor, and the same view is passed as both holder arguments.
        val view = ZActionSnippetType3(context = parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}

/*
 * Creates a TooltipSnippetType3 for each TooltipSnippetType3Data holder, wired to one shared
 * TooltipInteraction, with the grid span forwarded to the superclass.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3Data

class TooltipType3Renderer(
    private val interaction: TooltipSnippetType3.TooltipInteraction,
    gridSpan: Int = 1,
) : SnippetRenderer<TooltipSnippetType3Data>(TooltipSnippetType3Data::class.java, gridSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TooltipSnippetType3Data> {
        val context = parent.context
        // No layout params are set here, unlike the transaction tabs and checkbox renderers, so
        // sizing is left to the snippet and its parent.
        val snippet = TooltipSnippetType3(context, interaction = interaction)
        return DataViewHolder(snippet, snippet)
    }

}

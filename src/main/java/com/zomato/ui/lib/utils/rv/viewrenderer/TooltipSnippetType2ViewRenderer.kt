/*
 * Creates RecyclerView view holders for TooltipSnippetType2Data items. Each holder gets a new
 * TooltipSnippetType2 bound to the renderer's click listener, and columnSpan, which defaults to 1,
 * is passed on to SnippetRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data

class TooltipSnippetType2ViewRenderer(
    private val interaction: TooltipSnippetType2.TooltipClickListener,
    columnSpan: Int = 1,
) : SnippetRenderer<TooltipSnippetType2Data>(TooltipSnippetType2Data::class.java, columnSpan = columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TooltipSnippetType2Data> {
        val type2Snippet = TooltipSnippetType2(parent.context, interaction = interaction)
        // The same view fills both holder arguments. Unlike some other renderers, no width ratio
        // is applied here.
        return DataViewHolder(type2Snippet, type2Snippet)
    }
}

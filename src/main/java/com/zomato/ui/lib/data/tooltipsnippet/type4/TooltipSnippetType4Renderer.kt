package com.zomato.ui.lib.data.tooltipsnippet.type4

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Renders TooltipSnippetType4Data as a TooltipSnippetType4 that reports taps to [interaction];
 * gridSpan is handed to the base renderer.
 */
class TooltipSnippetType4Renderer(
    private val interaction: TooltipSnippetType4.TooltipInteraction?,
    gridSpan: Int = 1,
) : SnippetRenderer<TooltipSnippetType4Data>(TooltipSnippetType4Data::class.java, gridSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TooltipSnippetType4Data> {
        val snippet = TooltipSnippetType4(parent.context, interaction = interaction)
        // The snippet acts as both view and binder.
        return DataViewHolder(snippet, snippet)
    }
}

/*
 * Creates a TooltipSnippetType1View for each new holder, using the parent's context and the click
 * listener given to the renderer, and wraps it in a DataViewHolder for TooltipSnippetType1Data
 * rows. whichView defaults to 1 and is only forwarded to the SnippetRenderer base. No bind or
 * payload handling is overridden, so all updates go through the base class.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1View

/**
 * This class is used to show tooltip.
 */
class TooltipSnippetType1ViewRenderer(
    private val interaction: TooltipSnippetType1View.OnTooltipSnippetType1ClickListener,
    whichView: Int = 1
) : SnippetRenderer<TooltipSnippetType1Data>(
    TooltipSnippetType1Data::class.java, whichView
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TooltipSnippetType1Data> {
        val tooltipSnippetType1View = TooltipSnippetType1View(
            parent.context,
            listener = interaction
        )
        return DataViewHolder(tooltipSnippetType1View, tooltipSnippetType1View)
    }
}

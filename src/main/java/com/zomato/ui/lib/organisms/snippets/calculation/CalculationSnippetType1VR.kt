/*
 * Creates calculation rows for a RecyclerView adapter. Every row gets this renderer's interaction,
 * and each row is stretched to the full width of its parent.
 */
package com.zomato.ui.lib.organisms.snippets.calculation

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Renders [ZCalculationsSnippetDataType1] rows full width; the interaction is handed to every
 * row it creates.
 */
class CalculationSnippetType1VR(
    val interaction: CalculationSnippetInteraction? = null,
    columnSpan: Int = 1,
) : SnippetRenderer<ZCalculationsSnippetDataType1>(ZCalculationsSnippetDataType1::class.java, columnSpan) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZCalculationsSnippetDataType1> {
        // The interaction is passed at construction, so all rows made by this renderer report
        // clicks to the same listener.
        val view = CalculationSnippetType1(parent.context, interaction = interaction)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The row binds its own data, so the same view fills both the view and the binder slots.
        return DataViewHolder(view, view)
    }
}

/*
 * Registers the plan widget snippet as the renderer for PlanWidgetSnippetType2Data, passing 1 to
 * the base renderer. Each view holder wraps a new ZPlanWidgetSnippetType2 built from the parent's
 * context and the optional callback, and that widget is passed twice to DataViewHolder.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ZPlanWidgetSnippetType2Renderer(val callback: ZPlanWidgetSnippetType2.Interaction? = null) :
    SnippetRenderer<PlanWidgetSnippetType2Data>(
        PlanWidgetSnippetType2Data::class.java,
        1
    ) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<PlanWidgetSnippetType2Data> =
        parent.context.run {
            ZPlanWidgetSnippetType2(context = this, interaction = callback).let {
                DataViewHolder(it, it)
            }
        }
}

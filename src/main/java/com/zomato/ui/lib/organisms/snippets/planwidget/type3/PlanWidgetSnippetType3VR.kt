/*
 * Lets a recycler adapter render PlanWidgetSnippetDataType3 items by building a
 * PlanWidgetSnippetType3 view for each view holder. The one listener given here is shared by every
 * view it creates.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.applyWidthRatio
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R

class PlanWidgetSnippetType3VR(
    private val interaction: PlanWidgetSnippetType3.PlanWidgetClickListener? = null,
    columnSpan: Int = 1
) : SnippetRenderer<PlanWidgetSnippetDataType3>(
    clazz = PlanWidgetSnippetDataType3::class.java,
    columnSpan = columnSpan
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<PlanWidgetSnippetDataType3> {
        val context = parent.context
        val snippet = PlanWidgetSnippetType3(
            context = context,
            interaction = interaction
        ).apply {
            // Sets the view's width from the items-per-screen dimension and the column span.
            applyWidthRatio(
                R.dimen.items_per_screen_plan_widget_snippet_type_3,
                columnSpan
            )
        }
        // The same view is passed both as the item view and as its DataBindable binder.
        return DataViewHolder(snippet, snippet)
    }
}

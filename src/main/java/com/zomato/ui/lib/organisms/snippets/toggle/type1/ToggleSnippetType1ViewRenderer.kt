/*
 * Builds toggle snippet rows for a RecyclerView snippet adapter, matched on
 * ToggleSnippetDataType1, passing the shared interaction to every new view.
 */
package com.zomato.ui.lib.organisms.snippets.toggle.type1

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ToggleSnippetType1ViewRenderer(
    val interaction: ToggleSnippetType1View.ToggleSnippetType1Interaction?
) : SnippetRenderer<ToggleSnippetDataType1>(ToggleSnippetDataType1::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ToggleSnippetDataType1> {
        // The view implements DataBindable, so it serves as both the held view and the binder.
        val viewHolder = ToggleSnippetType1View(parent.context, interaction = interaction)
        // Full width, height wrapping its content.
        viewHolder.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DataViewHolder(viewHolder, viewHolder)
    }
}

/*
 * Plugs the input-fields snippet into the recycler renderer system. Each new row builds one
 * InputSnippetTypeFieldsVH from the parent's context, passes it the action handler shared by all
 * rows, and wraps it for the adapter.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class InputSnippetTypeFieldsRenderer(
    columnSpan: Int = 1,
    private val interactionHandler: InputTypeActionHandler
) : SnippetRenderer<InputSnippetTypeFieldsData>(InputSnippetTypeFieldsData::class.java, columnSpan) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InputSnippetTypeFieldsData> {
        val inputSnippetTypeFieldsVH = InputSnippetTypeFieldsVH(parent.context, interaction = interactionHandler)
        // The same view holder instance fills both constructor slots of DataViewHolder.
        return DataViewHolder(inputSnippetTypeFieldsVH, inputSnippetTypeFieldsVH)
    }
}

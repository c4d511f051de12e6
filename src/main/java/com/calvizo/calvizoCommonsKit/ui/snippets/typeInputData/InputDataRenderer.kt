/*
 * Connects InputData rows to a RecyclerView: the renderer is registered for InputData, and for
 * each new holder it builds an InputDataVH wired to the shared interaction provider.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeInputData

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class InputDataRenderer(
    private val interactionProvider: BaseCalvizoSnippetInteractionProvider,
    columnSpan: Int = 1
) : SnippetRenderer<InputData>(InputData::class.java, columnSpan) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InputData> {
        val vh = InputDataVH(parent.context, interaction = interactionProvider)
        // The same view serves as the item view and as the bindable, so binding an item calls
        // setData on it.
        return DataViewHolder(vh, vh)
    }
}

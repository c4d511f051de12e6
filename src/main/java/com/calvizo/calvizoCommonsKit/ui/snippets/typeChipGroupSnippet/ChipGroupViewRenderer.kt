/*
 * Plugs ChipGroupView into the recycler snippet framework for ChipGroupSnippetData items. One
 * interaction provider is shared by every view it creates.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeChipGroupSnippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ChipGroupViewRenderer(
    private val interactionProvider: BaseCalvizoSnippetInteractionProvider? = null,
) : SnippetRenderer<ChipGroupSnippetData>(ChipGroupSnippetData::class.java) {
    /**
     * The same view is passed twice, as the holder's item view and as its DataBindable, so binding
     * calls ChipGroupView.setData.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ChipGroupSnippetData> {
        val view =
            ChipGroupView(
                context = parent.context,
                interactionProvider = interactionProvider,
            )
        return DataViewHolder(
            view,
            view,
        )
    }
}

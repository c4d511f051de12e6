/*
 * Creates the view holders for AddressTagWithSelection items. Each holder wraps a new
 * AddressTagWithSelectionView that shares the interaction provider.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class AddressTagWithSelectionRenderer(
    val interaction: BaseCalvizoSnippetInteractionProvider
) : SnippetRenderer<AddressTagWithSelection>(
    AddressTagWithSelection::class.java
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AddressTagWithSelection> {
        val context = parent.context
        // The interaction argument is passed by name because the view's constructor takes it last,
        // after parameters that have defaults.
        val snippetView = AddressTagWithSelectionView(context, interaction = interaction)
        return DataViewHolder(snippetView, snippetView)
    }
}

/*
 * Creates the view holders for AddressTagWithText items. Each holder wraps a new
 * AddressTagItemWithTextView.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class AddressTagWithTextRenderer(
    val interaction: BaseCalvizoSnippetInteractionProvider
) : SnippetRenderer<AddressTagWithText>(
    AddressTagWithText::class.java
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AddressTagWithText> {
        val context = parent.context
        // The view's parameter is named interactionProvider, not interaction as in the sibling
        // renderers.
        val snippetView = AddressTagItemWithTextView(context, interactionProvider = interaction)
        return DataViewHolder(snippetView, snippetView)
    }
}

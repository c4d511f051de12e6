/*
 * Creates the row view for an AddressTagField in the list. Each view holder gets a new
 * AddressTagFieldView that is handed the shared interaction provider.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class AddressTagFieldRenderer(
    val interaction: BaseCalvizoSnippetInteractionProvider
) : SnippetRenderer<AddressTagField>(
    AddressTagField::class.java
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AddressTagField> {
        val context = parent.context
        val snippetView = AddressTagFieldView(context, interaction = interaction)
        // The same view is passed as the holder's item view and as its data binder, so binding the
        // holder calls the view's setData.
        return DataViewHolder(snippetView, snippetView)
    }
}

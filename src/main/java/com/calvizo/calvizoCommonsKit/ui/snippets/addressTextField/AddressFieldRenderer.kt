/*
 * Lets the list build rows for AddressField items: each new holder wraps a fresh AddressFieldView
 * that shares this renderer's interaction provider, so text changes and icon taps from every row
 * reach the same callback target.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.addressTextField

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class AddressFieldRenderer(val interactionProvider: BaseCalvizoSnippetInteractionProvider) :
    SnippetRenderer<AddressField>(AddressField::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AddressField> {
        val view = AddressFieldView(parent.context, interactionProvider = interactionProvider)
        return DataViewHolder(view, view)
    }
}

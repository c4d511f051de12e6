/*
 * Builds view holders for type 21 text snippet data and applies partial updates to cells that are
 * already bound. For each TogglePayload, bindPayloads drives the cell's top-right animation
 * through ToggleButtonHelper, using the cell's own data and the payload's state.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type21

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper

class TextSnippetType21VR(
    val listener: TextSnippetType21Interaction? = null
) : SnippetRenderer<TextSnippetType21Data>(TextSnippetType21Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetType21Data> {
        // Works as in the type 20 renderer: the new view is both DataViewHolder arguments and gets
        // the optional listener as its interaction.
        return TextSnippetType21(context = parent.context, interaction = listener).let {
            DataViewHolder(it, it)
        }
    }

    override fun bindPayloads(
        item: TextSnippetType21Data,
        holder: DataViewHolder<TextSnippetType21Data>?,
        payloads: MutableList<Any>
    ) {
        // The base handling runs first, so toggle payloads are applied after it.
        super.bindPayloads(item, holder, payloads)

        // Applies toggle payloads to the snippet's toggle animation
        val cell = (holder as? DataViewHolder<*>)?.itemView as? TextSnippetType21
        // Returns with no change when there is no holder or its item view is not a
        // TextSnippetType21.
        if (holder == null || cell == null) return
        for (payload in payloads) {
            if (payload is TogglePayload) {
                // Uses the cell's bound data rather than item, and skips the payload when the cell
                // has no data. Payloads of other types are ignored here.
                cell.data?.let {
                    ToggleButtonHelper.toggleAnimationState(it, cell.topRightAnimation, payload.state)
                }
            }
        }
    }
}

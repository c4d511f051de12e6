/*
 * Renders ZRadioButton7Data rows as ZRadioButtonSnippetType7 views and applies partial updates
 * without a full rebind. Selection payloads change the snippet's selected state. Bridge payloads
 * are passed on to the snippet's own inner adapter, so only the first matching child item is
 * refreshed.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type7

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.BridgePayload
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data

class RadioButtonVRType7(
    @JvmField val interactionListener: ZRadioButtonSnippetType7.SnippetInteraction? = null
) : SnippetRenderer<ZRadioButton7Data>(ZRadioButton7Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZRadioButton7Data> {
        val context = parent.context
        // Every holder gets the same listener instance given to this renderer, which may be null.
        return DataViewHolder(ZRadioButtonSnippetType7(context,interaction = interactionListener))
    }

    override fun bindPayloads(
        item: ZRadioButton7Data,
        holder: DataViewHolder<ZRadioButton7Data>?,
        payloads: MutableList<Any>
    ) {
        // The base handling runs first. The loop then applies each payload in list order, and
        // payloads of any other type are skipped.
        super.bindPayloads(item, holder, payloads)

        payloads.forEach {
            when (it) {
                is SelectSnippetPayload -> {
                    (holder?.itemView as? ZRadioButtonSnippetType7)?.updateSelectedState(it.isSelected)
                }

                is BridgePayload -> {
                    (holder?.itemView as? ZRadioButtonSnippetType7)?.let { snippet ->
                        val predicate = it.predicate
                        // This payload is handed unchanged to the inner adapter, so the matched
                        // child's own binder must understand it.
                        val payload = it.payload
                        // Refresh the first inner item that matches the predicate
                        val index = snippet.adapter?.items?.indexOfFirst { rvData ->
                            predicate(rvData)
                        }
                        // This check skips the call when the adapter or its items are null, or nothing matches.
                        if (index != null && index >= 0) {
                            // Example: with inner items [A, B, C] and a predicate that matches B
                            // and C, index is 1, so only B is notified with the bridged payload.
                            snippet.adapter?.notifyItemChanged(index, payload)
                        }
                    }
                }

            }
        }
    }
}

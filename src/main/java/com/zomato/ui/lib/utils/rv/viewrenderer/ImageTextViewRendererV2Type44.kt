/*
 * Supplies ZV2ImageTextSnippetType44 cells through GridRenderer and reacts to three marker
 * payloads. createViewHolder wraps the view in an AttachmentRenderer holder. bindPayloads defers
 * to the base class, then casts the holder's itemView back to the snippet type and applies each
 * recognised marker in list order.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AbstractDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.GridRenderer
import com.zomato.ui.lib.organisms.snippets.filters.type6.AttachmentRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44

/**
 * Unlike most renderers here, the listener is required, not optional.
 */
class ImageTextViewRendererV2Type44(
    protected val interaction: ZV2ImageTextSnippetType44.ZV2ImageTextSnippetType44Listener,
    viewType: Int = 1
) : GridRenderer<V2ImageTextSnippetDataType44>(V2ImageTextSnippetDataType44::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): AbstractDataViewHolder<V2ImageTextSnippetDataType44> {
        val snippetView = ZV2ImageTextSnippetType44(parent.context, interaction = interaction)
        return AttachmentRenderer(snippetView, 1)
    }

    /**
     * These singleton markers are matched by type in bindPayloads.
     */
    class Payload {
        object RefreshPayload
        object ResetPayload
        object AlphaResetPayload
    }

    override fun bindPayloads(
        data: V2ImageTextSnippetDataType44,
        holder: AbstractDataViewHolder<V2ImageTextSnippetDataType44>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(data, holder, payloads)
        // If the holder is null or its itemView is some other view, this is null and every payload
        // below does nothing.
        val snippetView = holder?.itemView as? ZV2ImageTextSnippetType44
        for (payload in payloads) {
            when (payload) {
                is Payload.AlphaResetPayload -> {
                    // Restores full opacity on the content container.
                    snippetView?.contentContainer?.alpha = 1.0f
                }

                is Payload.ResetPayload -> {
                    snippetView?.resetState()
                }

                is Payload.RefreshPayload -> {
                    snippetView?.refresh()
                }
            }
        }
    }
}

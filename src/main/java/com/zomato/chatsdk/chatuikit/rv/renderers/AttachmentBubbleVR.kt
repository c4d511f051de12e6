/*
 * Renders attachment chat bubbles in a RecyclerView list. Each view holder wraps an
 * AttachmentBubble built with the renderer's single interaction. A partial update carrying a
 * BubbleKeyPayload asks that bubble to refresh the media for one key instead of running a full
 * bind.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.AttachmentBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.rv.viewholders.BaseBubbleViewHolder
import com.zomato.chatsdk.chatuikit.snippets.AttachmentBubble
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class AttachmentBubbleVR(
    private val interaction: AttachmentBubble.AttachmentBubbleInteraction,
) : BaseBubbleRenderer<AttachmentBubbleData>(AttachmentBubbleData::class.java) {

    sealed class AttachmentBubblePayload {
        /**
         * The key is handed unchanged to refreshMediaForKey on the bound bubble.
         */
        class BubbleKeyPayload(val key: String) : AttachmentBubblePayload()
    }

    override fun createViewHolder(parent: ViewGroup): BaseBubbleViewHolder<AttachmentBubbleData> {
        val snippetView = AttachmentBubble(
            parent.context,
            interaction = interaction
        )
        return BaseBubbleViewHolder(snippetView, snippetView)
    }

    /**
     * Payload handling for attachment bubbles lives in this one typed override.
     */
    override fun bindPayloads(
        item: AttachmentBubbleData,
        itemViewHolder: BaseBubbleViewHolder<AttachmentBubbleData>?,
        payloads: MutableList<Any>,
    ) {
        super.bindPayloads(item, itemViewHolder, payloads)
        // A null holder, or a bubble that is not an AttachmentBubble, ends the method after the
        // base payload handling has run.
        val bubble = itemViewHolder?.bubble as? AttachmentBubble ?: return
        payloads.forEach { payload ->
            when (payload) {
                is AttachmentBubblePayload.BubbleKeyPayload -> {
                    bubble.refreshMediaForKey(payload.key)
                }
            }
        }
    }
}

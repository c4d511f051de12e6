/*
 * Builds the chat document bubble rows of a RecyclerView and updates them in place.
 * createViewHolder wraps a new DocBubble, wired to the shared interaction, in a
 * BaseBubbleViewHolder. bindPayloads then applies partial updates to an already bound bubble
 * without a full rebind.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.DocBubbleData
import com.zomato.chatsdk.chatuikit.data.DocBubbleDataInterface
import com.zomato.chatsdk.chatuikit.rv.viewholders.BaseBubbleViewHolder
import com.zomato.chatsdk.chatuikit.snippets.DocBubble

class DocBubbleRenderer(
    val interaction: DocBubble.Interaction,
) : BaseBubbleRenderer<DocBubbleData>(DocBubbleData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseBubbleViewHolder<DocBubbleData> =
        with(DocBubble(parent.context, interaction = interaction)) {
            // The same DocBubble instance fills both constructor arguments of the holder.
            BaseBubbleViewHolder(this, this)
        }

    // Partial-update payloads understood by this renderer
    sealed class Payload {
        /**
         * Carries no data; receiving it turns the bubble's downloading state off through
         * setDownloading(false).
         */
        object DownloadingPayload : Payload()

        class DataUpdatePayload(
            val updatedBubbleData: DocBubbleDataInterface,
        ) : Payload()
    }

    override fun bindPayloads(
        item: DocBubbleData,
        holder: BaseBubbleViewHolder<DocBubbleData>?,
        payloads: MutableList<Any>,
    ) {
        // Base payload handling runs before the bubble-specific payloads below. Payloads are
        // applied in list order, so a later DataUpdatePayload can override state set by an earlier
        // payload. Unknown payload objects are skipped, and nothing happens if the holder's bubble
        // is not a DocBubble.
        super.bindPayloads(item, holder, payloads)
        (holder?.bubble as? DocBubble)?.also { bubble ->
            payloads.onEach {
                when (it) {
                    is Payload.DownloadingPayload -> {
                        bubble.setDownloading(false)
                    }
                    is Payload.DataUpdatePayload -> {
                        bubble.setData(it.updatedBubbleData)
                    }
                    else -> {
                    }
                }
            }
        }
    }
}

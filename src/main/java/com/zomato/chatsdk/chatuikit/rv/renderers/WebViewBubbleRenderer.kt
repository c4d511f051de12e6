/*
 * Renders web view chat bubbles and refreshes their media in place. createViewHolder wraps a
 * WebViewBubble in a BaseBubbleViewHolder. bindPayloads lets the adapter send a KeyPayload so that
 * only the media tied to that key is reloaded, rather than rebinding the whole bubble.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.WebViewBubbleData
import com.zomato.chatsdk.chatuikit.rv.viewholders.BaseBubbleViewHolder
import com.zomato.chatsdk.chatuikit.snippets.WebViewBubble

class WebViewBubbleRenderer(
    val interaction: WebViewBubble.WebViewBubbleInteraction?,
) : BaseBubbleRenderer<WebViewBubbleData>(WebViewBubbleData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseBubbleViewHolder<WebViewBubbleData> =
        with(WebViewBubble(parent.context, interaction = interaction)) {
            BaseBubbleViewHolder(this, this)
        }

    // Partial-update payloads understood by this renderer
    sealed class Payload {
        /**
         * The key names the media that refreshMediaForKey reloads in the bubble.
         */
        class KeyPayload(
            val key: String,
        ) : Payload()
    }

    override fun bindPayloads(
        item: WebViewBubbleData,
        holder: BaseBubbleViewHolder<WebViewBubbleData>?,
        payloads: MutableList<Any>,
    ) {
        // Base payload handling comes first. Any payload that is not a KeyPayload is ignored, and
        // so is a holder whose bubble is not a WebViewBubble.
        super.bindPayloads(item, holder, payloads)
        (holder?.bubble as? WebViewBubble)?.also { bubble ->
            payloads.onEach {
                when (it) {
                    is Payload.KeyPayload -> {
                        bubble.refreshMediaForKey(it.key)
                    }
                    else -> {}
                }
            }
        }
    }
}

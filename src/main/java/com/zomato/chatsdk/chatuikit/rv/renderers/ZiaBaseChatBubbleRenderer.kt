/*
 * Renders Zia chat bubbles through BaseChatBubbleRenderer and animates their visibility through
 * payloads. createViewHolder wraps a ZiaBaseChatBubble in a ZiaBaseChatBubbleViewHolder.
 * bindPayloads turns each ZiaChildVisibility payload into an animated show or hide of that bubble,
 * after the base payload handling has run.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaChildVisibility
import com.zomato.chatsdk.chatuikit.rv.viewholders.ZiaBaseChatBubbleViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ZiaBaseChatBubble

class ZiaBaseChatBubbleRenderer(
    val interaction: ZiaBaseChatBubble.ZiaBaseChatBubbleListener?,
) : BaseChatBubbleRenderer<ZiaBaseChatBubbleData>(ZiaBaseChatBubbleData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ZiaBaseChatBubbleViewHolder<ZiaBaseChatBubbleData> =
        with(ZiaBaseChatBubble(parent.context, listener = interaction)) {
            ZiaBaseChatBubbleViewHolder(this, this)
        }

    override fun bindPayloads(
        item: ZiaBaseChatBubbleData,
        holder: ZiaBaseChatBubbleViewHolder<ZiaBaseChatBubbleData>?,
        payloads: MutableList<Any>,
    ) {
        super.bindPayloads(item, holder, payloads)
        payloads.onEach {
            // The cast runs once per payload. A null holder, or an item view that is not a
            // ZiaBaseChatBubble, makes every payload a no-op.
            val bubble = holder?.itemView as? ZiaBaseChatBubble
            if (bubble != null && it is ZiaChildVisibility) {
                // Only VISIBLE maps to View.VISIBLE. Every other ZiaChildVisibility value hides
                // the bubble with GONE rather than INVISIBLE, so the bubble also gives up its
                // layout space.
                val visibility = if (it == ZiaChildVisibility.VISIBLE) View.VISIBLE else View.GONE
                bubble.setVisibilityAnimated(visibility)
            }
        }
    }
}

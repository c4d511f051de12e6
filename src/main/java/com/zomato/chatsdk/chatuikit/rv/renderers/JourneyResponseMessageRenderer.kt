/*
 * Creates view holders for journey response message rows by building a
 * JourneyResponseMessageBubble with the renderer's listener and wrapping it in a
 * BaseBubbleViewHolder. Binding and payload handling come unchanged from BaseBubbleRenderer.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.JourneyResponseMessageBubbleData
import com.zomato.chatsdk.chatuikit.rv.viewholders.BaseBubbleViewHolder
import com.zomato.chatsdk.chatuikit.snippets.JourneyResponseMessageBubble

class JourneyResponseMessageRenderer(
    val interaction: JourneyResponseMessageBubble.JourneyResponseBubbleListener
) : BaseBubbleRenderer<JourneyResponseMessageBubbleData>(JourneyResponseMessageBubbleData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseBubbleViewHolder<JourneyResponseMessageBubbleData> =
        with(JourneyResponseMessageBubble(parent.context, listener = interaction)) {
            // The bubble is passed as both holder arguments.
            BaseBubbleViewHolder(this, this)
        }
}

/*
 * Creates holders for plain text chat bubbles by wrapping a SimpleTextBubble in a
 * BaseBubbleViewHolder. Binding comes from BaseBubbleRenderer.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.chatuikit.rv.viewholders.BaseBubbleViewHolder
import com.zomato.chatsdk.chatuikit.snippets.SimpleTextBubble

/**
 * May be null; it is handed unchanged to each bubble as its listener.
 */
class SimpleTextBubbleRenderer(
    val interaction: SimpleTextBubble.SimpleTextBubbleInteraction?,
) : BaseBubbleRenderer<TextBubbleData>(TextBubbleData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseBubbleViewHolder<TextBubbleData> =
        with(SimpleTextBubble(parent.context, listener = interaction)) {
            BaseBubbleViewHolder(this, this)
        }
}

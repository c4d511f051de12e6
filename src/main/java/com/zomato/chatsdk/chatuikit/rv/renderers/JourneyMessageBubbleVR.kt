/*
 * Shows JourneyMessageBubbleData items in JourneyMessageBubble views wired to the given listener.
 * It also handles ZiaChildVisibility payloads, which show or hide a bound bubble with an animation
 * instead of rebinding it. bindPayloads lets the base chat bubble renderer handle the payloads
 * first, then checks every payload. Only ZiaChildVisibility values are acted on in this method.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.JourneyMessageBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ZiaChildVisibility
import com.zomato.chatsdk.chatuikit.rv.viewholders.ZiaBaseChatBubbleViewHolder
import com.zomato.chatsdk.chatuikit.snippets.JourneyMessageBubble
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class JourneyMessageBubbleVR(val interaction: JourneyMessageBubble.JourneyBubbleListener) :
    BaseChatBubbleRenderer<JourneyMessageBubbleData>(JourneyMessageBubbleData::class.java) {

    abstract class JourneyMessageVRPayload private constructor() {
        class ToggleChildNodesVisibility : JourneyMessageVRPayload()
    }

    override fun createViewHolder(parent: ViewGroup): ZiaBaseChatBubbleViewHolder<JourneyMessageBubbleData> {
        val bubble = JourneyMessageBubble(parent.context, listener = interaction)
        return ZiaBaseChatBubbleViewHolder<JourneyMessageBubbleData>(bubble, bubble)
    }

    override fun bindPayloads(
        item: JourneyMessageBubbleData,
        viewHolder: ZiaBaseChatBubbleViewHolder<JourneyMessageBubbleData>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, viewHolder, payloads)

        payloads.forEach { payload ->
            when (payload) {
                is ZiaChildVisibility -> {
                    val bubble = viewHolder?.itemView as? JourneyMessageBubble
                    val visibility = payload
                    // Only VISIBLE maps to View.VISIBLE; any other ZiaChildVisibility value
                    // becomes View.GONE, so the hidden bubble gives up its space in the layout
                    // instead of leaving a gap.
                    bubble?.setVisibilityAnimated(if (visibility == ZiaChildVisibility.VISIBLE) View.VISIBLE else View.GONE)

                }
            }
        }
    }


}

/*
 * Renders chat bubble data into ZiaBaseChatBubbleViewHolder. A full bind hands the item to the
 * holder. A payload bind reacts to BaseBubbleRebindEvent values by refreshing parts of the bubble
 * that is already bound, without a full rebind. Subclasses supply the view holder and can extend
 * payload handling after calling super.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.View
import com.zomato.chatsdk.chatuikit.data.BaseBubbleRebindEvent
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.rv.viewholders.ZiaBaseChatBubbleViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BaseBubbleProperties
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer

abstract class BaseChatBubbleRenderer<DATA : ZiaBaseChatBubbleDataInterface>(dataClazz: Class<DATA>) :
    BaseRenderer<DATA, ZiaBaseChatBubbleViewHolder<DATA>>(dataClazz) {

    /**
     * Final, so every subclass binds the same way: the base bind runs first, then the holder takes
     * the item; a null holder skips the second step.
     */
    final override fun bind(
        item: DATA,
        holder: ZiaBaseChatBubbleViewHolder<DATA>?
    ) {
        super.bind(item, holder)
        holder?.setData(item)
    }

    /**
     * Payloads are handled in list order. Anything that is not a BaseBubbleRebindEvent, or any
     * payload with a null holder, is left for subclasses. Both events read the bubble's own
     * bubbleData, not the item argument.
     */
    override fun bindPayloads(item: DATA, holder: ZiaBaseChatBubbleViewHolder<DATA>?, payloads: MutableList<Any>) {
        super.bindPayloads(item, holder, payloads)

        payloads.forEach {
            if (it is BaseBubbleRebindEvent && holder != null) {
                val thisBubble = holder.chatBubble
                val bg = thisBubble.bubbleBackground

                when (it) {
                    BaseBubbleRebindEvent.UPDATE_COLORS -> {
                        // With no bubbleData the background is drawn tailed, because the elvis
                        // falls back to true.
                        BaseBubbleProperties.applyBubbleBackground(
                            background = bg,
                            context = thisBubble.context,
                            data = thisBubble.bubbleData,
                            tailed = thisBubble.bubbleData?.isLastMessageInCollection
                                ?: true
                        )
                        // Layout params and the owner picture follow the background; colors are
                        // applied last so they land on the refreshed background.
                        thisBubble.setBaseLayoutParams(thisBubble.bubbleData)
                        thisBubble.updateOwnerPicture()
                        with(BaseBubbleProperties) {
                            bg.applyBubbleColors(thisBubble.bubbleData)
                        }
                    }

                    BaseBubbleRebindEvent.SHOW_REACTION -> {
                        // VISIBLE only when the options' visibility is exactly true; null data,
                        // null options or false all give GONE.
                        val visibility =
                            if (thisBubble.bubbleData?.interactiveChildOptions
                                    ?.visibility == true
                            ) View.VISIBLE else View.GONE
                        thisBubble.setVisibilityAnimated(visibility)
                        BaseBubbleProperties.bindReactionIcon(
                            reactionIcon = thisBubble.reactionIcon,
                            data = thisBubble.bubbleData
                        )
                        // Colors are reapplied after the reaction changes, matching the
                        // UPDATE_COLORS path.
                        with(BaseBubbleProperties) {
                            bg.applyBubbleColors(thisBubble.bubbleData)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

}

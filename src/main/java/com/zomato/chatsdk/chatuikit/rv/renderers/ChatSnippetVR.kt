package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardClickListener
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.ChatSnippetData
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatMessageViewHolder
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer

// The listener is accepted but not handed to the view holder.
class ChatSnippetVR(
    clickListener: ChatMessageViewHolder.ChatMessageListener? = null,
) : BaseRenderer<ChatSnippetData, ChatMessageViewHolder>(ChatSnippetData::class.java) {

    // Partial update payloads, each refreshing a single part of the snippet.
    abstract class ChatSnippetPayload private constructor() {
        class SubtitlePayload(val subtitle: TextData) : ChatSnippetPayload()
        class SubtitleIconPayload(val subtitleIcon: IconData) : ChatSnippetPayload()
        class TitlePayload(val title: TextData) : ChatSnippetPayload()
        class PrefixSubtitlePayload(val prefixSubtitle: TextData) : ChatSnippetPayload()
        class ImagePayload(val imageData: ImageData) : ChatSnippetPayload()
        class UnreadCountPayload(val unreadCount: Int) : ChatSnippetPayload()
        class DeliveryStatusPayload(val deliveryStatus: DeliveryStatus) : ChatSnippetPayload()
    }

    override fun createViewHolder(parent: ViewGroup): ChatMessageViewHolder {
        return ChatMessageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.chat_snippet, parent, false),
            null,
        )
    }

    override fun bind(item: ChatSnippetData, viewHolder: ChatMessageViewHolder?) {
        val itemTypeVal = item
        val holderVal = viewHolder
        super.bind(itemTypeVal, holderVal)
        holderVal?.apply {
            bindTitle(itemTypeVal.title)
            bindSubtitle(itemTypeVal.subtitle)
            bindUserImage(itemTypeVal.groupPicture)
            setUnreadCount(itemTypeVal.unreadCount)
            setDeliveryStatus(itemTypeVal.deliveryStatus)
            bindPrefixSubtitle(itemTypeVal.prefixSubtitle)
            bindSubtitleIcon(itemTypeVal.subtitleIcon)
            itemView.setOnClickListener(ReferralScratchCardClickListener(this@apply, 17))
        }
    }

    override fun bindPayloads(
        item: ChatSnippetData,
        viewHolder: ChatMessageViewHolder?,
        payloads: MutableList<Any>
    ) {
        val itemTypeVal = item
        val holderVal = viewHolder
        super.bindPayloads(itemTypeVal, holderVal, payloads)
        for (payload in payloads) {
            when (payload) {
                is ChatSnippetPayload.DeliveryStatusPayload -> {
                    holderVal?.setDeliveryStatus(payload.deliveryStatus)
                }
                is ChatSnippetPayload.ImagePayload -> {
                    holderVal?.bindUserImage(payload.imageData)
                }
                is ChatSnippetPayload.TitlePayload -> {
                    holderVal?.bindTitle(payload.title)
                }
                is ChatSnippetPayload.SubtitlePayload -> {
                    holderVal?.bindSubtitle(payload.subtitle)
                }
                is ChatSnippetPayload.UnreadCountPayload -> {
                    holderVal?.setUnreadCount(payload.unreadCount)
                }
                is ChatSnippetPayload.PrefixSubtitlePayload -> {
                    holderVal?.bindPrefixSubtitle(payload.prefixSubtitle)
                }
                is ChatSnippetPayload.SubtitleIconPayload -> {
                    holderVal?.bindSubtitleIcon(payload.subtitleIcon)
                }

                else -> {}
            }
        }
    }
}

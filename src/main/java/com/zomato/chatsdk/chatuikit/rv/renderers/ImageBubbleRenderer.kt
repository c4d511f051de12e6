/*
 * Renders image chat bubbles. It creates a ZiaImageChatBubble wired to the given interaction
 * listener. On a UrlPayload it swaps only the image URL, keeping the stored height and width, and
 * rebinds just the image. Base payload handling always runs first.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import com.zomato.chatsdk.chatuikit.data.ZiaImageChatBubbleData
import com.zomato.chatsdk.chatuikit.rv.viewholders.ZiaBaseChatBubbleViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ZiaImageChatBubble
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * The single listener is shared by every bubble this renderer creates.
 */
class ImageBubbleRenderer(val listener: ZiaImageChatBubble.ImageBubbleInteraction):
    BaseChatBubbleRenderer<ZiaImageChatBubbleData>(ZiaImageChatBubbleData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ZiaBaseChatBubbleViewHolder<ZiaImageChatBubbleData> {
        val context = parent.context
        val imageChatBubble = ZiaImageChatBubble(context, interaction = listener)
        // The same bubble is passed twice, as the holder's view and as the object that binds data.
        return ZiaBaseChatBubbleViewHolder(imageChatBubble, imageChatBubble)
    }

    override fun bindPayloads(
        item: ZiaImageChatBubbleData,
        holder: ZiaBaseChatBubbleViewHolder<ZiaImageChatBubbleData>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        // If the holder is null or its bubble is not an image bubble, only the base payload
        // handling applies.
        val zBase = holder?.chatBubble as? ZiaImageChatBubble
        zBase?.let {
            // Payloads other than UrlPayload match no branch and are ignored here.
            payloads.forEach { event ->
                when (event) {
                    is ImageBubbleVR.ImageBubblePayload.UrlPayload ->  {
                        val imageData = event.url
                        item.let {
                            with(it) {
                                val height = image.height
                                val width = image.width
                                // Height and width are passed as they are: the new ImageData
                                // gets the old height as its height and the old width as its
                                // width.
                                image = ImageData(imageData, height = height, width = width)
                                // The item's image is replaced in place, so a later full bind of
                                // this item also shows the new URL.
                                zBase.bindImage(this)
                            }
                        }
                    }
                }

            }
        }
    }

}

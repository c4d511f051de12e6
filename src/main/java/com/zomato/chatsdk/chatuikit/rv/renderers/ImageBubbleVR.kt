package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleData
import com.zomato.chatsdk.chatuikit.rv.viewholders.BaseBubbleViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ImageBubble
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ImageBubbleVR(
    val interaction: ImageBubble.ImageBubbleInteraction? = null,
) : BaseBubbleRenderer(ImageBubbleData::class.java) {

    // Partial update payload carrying a new image url.
    abstract class ImageBubblePayload private constructor() {
        class UrlPayload(val url: String) : ImageBubblePayload()
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val bubble = ImageBubble(parent.context, interaction = interaction)
        return BaseBubbleViewHolder(bubble, bubble)
    }

    override fun bindPayloads(
        item: UniversalRvData,
        viewHolder: RecyclerView.ViewHolder?,
        payloads: List<Any>
    ) {
        val data = item as ImageBubbleData
        val holder = viewHolder as BaseBubbleViewHolder<ImageBubbleData>?
        bindPayloads(data, holder, payloads)
    }

    override fun bindPayloads(
        item: BaseBubbleData,
        viewHolder: BaseBubbleViewHolder<*>?,
        payloads: List<Any>
    ) {
        val data = item as ImageBubbleData
        val holder = viewHolder as BaseBubbleViewHolder<ImageBubbleData>?
        bindPayloads(data, holder, payloads)
    }

    fun bindPayloads(
        item: ImageBubbleData,
        viewHolder: BaseBubbleViewHolder<ImageBubbleData>?,
        payloads: List<Any>
    ) {
        super.bindPayloads(item, viewHolder, payloads)
        val bubble = viewHolder?.bubble as? ImageBubble
        when {
            bubble != null -> {
                payloads.forEach {
                    when (it) {
                        is ImageBubblePayload.UrlPayload -> {
                            val url = it.url
                            val bubbleData = bubble.imageBubbleData
                            if (bubbleData != null) {
                                // Keep the current dimensions, only the url changes.
                                val width = bubbleData.getImage().width
                                val height = bubbleData.getImage().height
                                bubbleData.setImage(ImageData(
                                    url = url,
                                    height = height,
                                    width = width
                                ))
                                bubbleData.setProcessed(true)
                                bubble.bindImage(bubbleData)
                            }
                        }
                    }
                }
            }
        }
    }
}

/*
 * Shows ImageBubbleData items in ImageBubble views and lets the adapter change only the image url
 * through partial updates, without a full rebind. bindPayloads first runs the base bubble payload
 * handling. Then, for each UrlPayload in list order, it replaces the image the bubble currently
 * holds with a new ImageData. The new image keeps the old width and height, marks the data as
 * processed and redraws only the image. Any other payload type is passed over here.
 */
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
) : BaseBubbleRenderer<ImageBubbleData>(ImageBubbleData::class.java) {

    // Partial update payload carrying a new image url.
    abstract class ImageBubblePayload private constructor() {
        /**
         * The private constructor of the enclosing class means only classes nested inside it can
         * extend it.
         */
        class UrlPayload(val url: String) : ImageBubblePayload()
    }

    override fun createViewHolder(parent: ViewGroup): BaseBubbleViewHolder<ImageBubbleData> {
        val bubble = ImageBubble(parent.context, interaction = interaction)
        // The one ImageBubble serves as both the item view and the bubble reference, and
        // bindPayloads reads it back from viewHolder.bubble.
        return BaseBubbleViewHolder(bubble, bubble)
    }

    override fun bindPayloads(
        item: ImageBubbleData,
        viewHolder: BaseBubbleViewHolder<ImageBubbleData>?,
        payloads: MutableList<Any>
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
                            // The new url goes into the data the bubble already holds, not into
                            // the item that was passed in, so if the bubble has no data yet the
                            // url is dropped.
                            if (bubbleData != null) {
                                // Keep the current dimensions, only the url changes.
                                val width = bubbleData.image.width
                                val height = bubbleData.image.height
                                bubbleData.image = (ImageData(
                                    url = url,
                                    height = height,
                                    width = width
                                ))
                                bubbleData.processed = true
                                bubble.bindImage(bubbleData)
                            }
                        }
                    }
                }
            }
        }
    }
}

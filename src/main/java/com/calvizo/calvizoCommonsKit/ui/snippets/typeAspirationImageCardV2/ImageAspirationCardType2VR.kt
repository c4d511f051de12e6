/*
 * Connects ImageAspirationCardType2Data to AspirationImageCardV2Vh in the snippet list. createView
 * builds the card with the shared interaction. onContextBound sizes every image the item carries
 * before binding. bindPayload handles partial updates, and only a flip animation does anything
 * here.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCardV2

import android.content.Context
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

class ImageAspirationCardType2VR(val interaction: ImageAspirationCardType2Interaction, spanCount: Int = 1) : BaseSnippetRenderer<ImageAspirationCardType2Data, AspirationImageCardV2Vh>(
        ImageAspirationCardType2Data::class.java, spanCount) {

    override fun bindPayload(view: AspirationImageCardV2Vh, item: ImageAspirationCardType2Data, payload: Any) {
        super.bindPayload(view, item, payload)
        when (payload) {
            is ImageAspirationCardType2Payload.FlipAnimation -> {
                // Flips the media flipper to the payload's index, and is skipped when the view is
                // not attached to a window.
                view.binding.flipperView.takeIf { view.isAttachedToWindow }?.flipToIndex(payload.data)
            }
            else -> {

            }
        }
    }

    override fun createView(parent: ViewGroup): AspirationImageCardV2Vh {
        val context = parent.context
        return AspirationImageCardV2Vh(context, interaction = interaction)
    }

    override fun onContextBound(context: Context, item: ImageAspirationCardType2Data) {
        super.onContextBound(context, item)
        // Each as? yields null on a type mismatch, so the background is sized directly as an image
        // or through its video thumbnail.
        ViewStyleUtils.setImageDimension(item.bgMedia?.mediaData as? ImageData, item)
        ViewStyleUtils.setImageDimension((item.bgMedia?.mediaData as? NetworkVideoData)?.thumbnail, item)

        // Every media container image is also sized against this item.
        item.mediaContainer?.items?.forEach {
            ViewStyleUtils.setImageDimension(it.media?.mediaData as? ImageData, item)
        }
    }

    sealed class ImageAspirationCardType2Payload : Serializable {
        class FlipAnimation(val data: Int) : ImageAspirationCardType2Payload()
    }
}

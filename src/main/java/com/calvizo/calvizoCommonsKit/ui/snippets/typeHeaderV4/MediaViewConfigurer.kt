/*
 * Binds the captured [media] into the view passed to invoke, and [type] chooses the view kind.
 * Types 0 and 1 do the same plain bind on a BMediaView, type 2 converts the media to image data
 * for a BottomClipLottieImageView, and any other type binds a BMediaView and then reveals it.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4

import android.view.View
import com.calvizo.base.core.extensions.setVisibilityAnimated
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView
import com.calvizo.calvizoCommonsKit.ui.customviews.bottomClipLottieImageView.BottomClipLottieImageView
import com.calvizo.calvizoCommonsKit.utils.toImageData
import com.zomato.ui.lib.data.media.Media

// Binds the captured media to the given view; [type] selects the view kind
class MediaViewConfigurer(private val type: Int, private val media: Media?) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        when (type) {

            0 -> {
                val bMediaView = view as BMediaView
                bMediaView.bindMedia(
                    media = media
                )
            }

            1 -> {
                val bMediaView = view as BMediaView
                bMediaView.bindMedia(
                    media = media
                )
            }

            2 -> {
                val lottieImageView = view as BottomClipLottieImageView
                lottieImageView.bindMedia(media?.toImageData(), false)
            }

            else -> {
                val bMediaView = view as BMediaView
                bMediaView.bindMedia(
                    media = media
                )
                // Visibility is animated only after binding, with 300 passed as the animation
                // argument.
                bMediaView.setVisibilityAnimated(View.VISIBLE, 300)
            }
        }
    }
}

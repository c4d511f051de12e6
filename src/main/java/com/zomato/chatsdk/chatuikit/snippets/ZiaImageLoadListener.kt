/*
 * Drives the image bubble's views through an image load: a start shows the placeholder and a
 * progress bar with a stop icon, a failure keeps the placeholder, and success shows the image. The
 * bubble's currentData decides the extra steps: whether a failed load offers a download and
 * whether a loaded item gets a play button.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.graphics.Bitmap
import android.view.View
import com.zomato.chatsdk.chatuikit.atoms.ImageBubbleProgressBar
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.zimageloader.ZImageLoader

class ZiaImageLoadListener(private val chatBubble: ZiaImageChatBubble) : ZImageLoader.ImageLoadCallback {

    override fun onLoadStarted() {
        with(chatBubble) {
            progressBar.setIcon(ImageBubbleProgressBar.Icon.STOP_ICON)
            // The progress bar's click handler is swapped per phase: code 1 while loading, code 2
            // after a failed download.
            progressBar.setOnClickListener(ZiaImageBubbleClickListener(this, 1))
            chatImage.visibility = View.GONE
            placeholderImage.visibility = View.VISIBLE
            progressBar.visibility = View.VISIBLE
            playButton.visibility = View.GONE
        }
    }

    override fun onLoadFailed(e: java.lang.Exception?, list: List<Throwable>?) {
        with(chatBubble) {
            chatImage.visibility = View.GONE
            placeholderImage.visibility = View.VISIBLE
            playButton.visibility = View.GONE
            // Only TO_BE_DOWNLOADED items report the failure and get a download icon; for other
            // states, or with no current data, the progress bar keeps the visibility it had
            // before.
            when (currentData?.imageNetworkState) {
                ImageNetworkState.TO_BE_DOWNLOADED -> {
                    progressBar.visibility = View.VISIBLE
                    currentData?.let { interaction?.onImageLoadFailed(it, e, list) }
                    progressBar.setIcon(ImageBubbleProgressBar.Icon.DOWNLOAD_ICON)
                    progressBar.setOnClickListener(ZiaImageBubbleClickListener(this, 2))
                }
                else -> {
                }
            }
        }
    }

    override fun onResourceReady(resource: Bitmap) {
        with(chatBubble) {
            chatImage.visibility = View.VISIBLE
            placeholderImage.visibility = View.GONE
            progressBar.visibility = View.GONE
            currentData?.let {
                // Only video media shows the play button over the loaded image.
                playButton.visibility = when (it.localMediaType) {
                    LocalMediaType.VIDEO -> {
                        View.VISIBLE
                    }
                    else -> View.GONE
                }
                when (it.imageNetworkState) {
                    ImageNetworkState.TO_BE_DOWNLOADED -> progressBar.visibility = View.GONE
                    else -> {
                    }
                }
            }
        }
    }
}

package com.zomato.chatsdk.chatuikit.snippets

import android.graphics.Bitmap
import android.view.View
import com.zomato.chatsdk.chatuikit.atoms.ImageBubbleProgressBar
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.zimageloader.ZImageLoader

/**
 * Keeps the image bubble's loading, image and video-icon views in step with the image loader's
 * callbacks.
 */
class ZiaImageLoadListener(private val chatBubble: ZiaImageChatBubble) : ZImageLoader.ImageLoadCallback {

    override fun onLoadStarted() {
        with(chatBubble) {
            progressBar.setIcon(ImageBubbleProgressBar.Icon.STOP_ICON)
            // While loading, the progress bar shows a stop icon and its click listener is built
            // with mode 1.
            progressBar.setOnClickListener(ZiaImageBubbleClickListener(this, 1))
            imageContainer.visibility = View.GONE
            loadingView.visibility = View.VISIBLE
            progressBar.visibility = View.VISIBLE
            videoIcon.visibility = View.GONE
        }
    }

    /**
     * On failure the image stays hidden and the loading view stays shown.
     */
    override fun onLoadFailed(e: java.lang.Exception?,
                              list: kotlin.collections.List<com.zomato.zimageloader.ImageProcessor>?) {
        with(chatBubble) {
            imageContainer.visibility = View.GONE
            loadingView.visibility = View.VISIBLE
            videoIcon.visibility = View.GONE
            // Only an image still marked TO_BE_DOWNLOADED reports the error and offers a download
            // retry, using click mode 2; any other state, or missing image data, leaves the
            // progress bar as it was.
            when (imageData?.imageNetworkState) {
                ImageNetworkState.TO_BE_DOWNLOADED -> {
                    progressBar.visibility = View.VISIBLE
                    imageData?.let { interaction?.onLoadError(it, e, list) }
                    progressBar.setIcon(ImageBubbleProgressBar.Icon.DOWNLOAD_ICON)
                    progressBar.setOnClickListener(ZiaImageBubbleClickListener(this, 2))
                }
                else -> {
                }
            }
        }
    }

    override fun onResourceReady(bitmap: Bitmap?) {
        with(chatBubble) {
            imageContainer.visibility = View.VISIBLE
            loadingView.visibility = View.GONE
            progressBar.visibility = View.GONE
            // With no image data the video icon keeps whatever visibility it already had.
            imageData?.let {
                // The play overlay is shown only for local video media.
                videoIcon.visibility = when (it.localMediaType) {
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

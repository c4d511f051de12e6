/*
 * Implements the video library's view-model interaction interface for a BMediaView. Five callbacks
 * are forwarded to the media view's own videoVMInteraction, and two thumbnail callbacks update the
 * container's thumbnailView from the media view's videoVM. Every other callback is empty.
 * Forwarding is null-safe, so nothing happens when the media view has no interaction set.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview

import android.view.View
import android.widget.ImageView
import com.calvizo.calvizoCommonsKit.R
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewVMInteraction
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import com.zomato.ui.lib.utils.ViewModelBindings

class VideoViewInteractionDelegate(
    val container: ZPlayerViewContainer,
    val bMediaView: BMediaView
) : VideoViewVMInteraction {
    /**
     * Seek, replay, release, progress, mute, buffering, playback, error and control events need no
     * work here and are accepted silently.
     */
    override fun onSeekEnded() {
    }

    override fun onReplayClicked() {
    }

    override fun onPlayerReleased() {
    }

    override fun onProgressUpdated() {
    }

    override fun onSeekStarted() {
    }

    override fun onMuteToggled() {
    }

    /**
     * Visibility follows the view model's loading visibility, or GONE without one. Landscape
     * passes FIT_XY then FIT_CENTER as the two scale types, portrait passes CENTER_CROP then
     * FIT_XY, and no view model passes null for both.
     */
    override fun updateThumbnail() {
        container.findViewById<ImageView>(R.id.thumbnailView).apply {
            visibility = bMediaView.videoVM?.loadingVisibility ?: View.GONE
            val scaleType = when(bMediaView.videoVM?.isLandscapeOrientation()) {
                true -> ImageView.ScaleType.FIT_XY
                false -> ImageView.ScaleType.CENTER_CROP
                null -> null
            }
            val finalScaleType = when(bMediaView.videoVM?.isLandscapeOrientation()) {
                true -> ImageView.ScaleType.FIT_CENTER
                false -> ImageView.ScaleType.FIT_XY
                null -> null
            }
            ViewModelBindings.bindThumbnail(
                this,
                bMediaView.videoVM?.thumbnailUrl,
                bMediaView.videoVM?.thumbnailBitmap,
                scaleType,
                finalScaleType
            )
        }
    }

    override fun updateThumbnailVisibility() {
        // Only visibility is refreshed, and a missing thumbnail view is skipped.
        container.findViewById<ImageView>(R.id.thumbnailView)?.apply {
            visibility = bMediaView.videoVM?.loadingVisibility ?: View.GONE
        }
    }

    override fun onFullScreenClicked() {
        // Each forwarding method relays the event only when the media view has a
        // videoVMInteraction.
        bMediaView.videoVMInteraction?.onFullScreenClicked()
    }

    override fun onVideoCompleted() {
        bMediaView.videoVMInteraction?.onVideoCompleted()
    }

    override fun onBufferingEnded() {
    }

    override fun onVideoClicked() {
        bMediaView.videoVMInteraction?.onVideoClicked()
    }

    override fun notifySeekBar() {
        bMediaView.videoVMInteraction?.notifySeekBar()
    }

    override fun notifyMuteButton() {
        bMediaView.videoVMInteraction?.notifyMuteButton()
    }

    override fun onBufferingStarted() {
    }

    override fun onPlaybackStarted() {
    }

    override fun onPlaybackPaused() {
    }

    override fun onVideoError() {
    }

    override fun onControlsHidden() {
    }

    override fun onControlsShown() {

    }
}

/*
 * Implements the view-model interaction callbacks for a ZPlayerViewContainer. It reads state from
 * the container's viewModelInteraction and writes it to the container's thumbnail, progress,
 * error, retry and overlay views. Only the thumbnail and controls-visibility callbacks do work,
 * and every other callback is empty. A null viewModelInteraction hides each view it touches,
 * because every visibility falls back to View.GONE.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.view.View
import android.widget.ImageView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewVMInteraction
import com.zomato.ui.lib.utils.ViewModelBindings

class PlayerViewUpdater(val playerContainer: ZPlayerViewContainer) : VideoViewVMInteraction {
    override fun updateThumbnail() {
        playerContainer.thumbnailView?.apply {
            // The thumbnail follows the loading visibility, and a null interaction hides it.
            visibility = playerContainer.viewModelInteraction?.loadingVisibility ?: View.GONE
            val thumbnailUrl = playerContainer.viewModelInteraction?.thumbnailUrl
            val thumbnailBitmap = playerContainer.viewModelInteraction?.thumbnailBitmap
            playerContainer.viewModelInteraction
            // This picks the two scale types passed to loadImageWithScale: landscape gives FIT_XY
            // then FIT_CENTER, and portrait gives CENTER_CROP then FIT_XY. Both are null when no
            // interaction is set.
            val scaleType = playerContainer.viewModelInteraction?.let {
                if (it.isLandscapeOrientation()) ImageView.ScaleType.FIT_XY else ImageView.ScaleType.CENTER_CROP
            }
            ViewModelBindings.loadImageWithScale(
                this,
                thumbnailUrl,
                thumbnailBitmap,
                scaleType,
                playerContainer.viewModelInteraction?.let {
                    if (it.isLandscapeOrientation()) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.FIT_XY
                },
            )
        }
    }

    override fun updateThumbnailVisibility() {
        // Unlike updateThumbnail, only visibility is set here, and any value other than VISIBLE,
        // including INVISIBLE, becomes GONE.
        playerContainer.thumbnailView?.visibility =
            if (playerContainer.viewModelInteraction?.loadingVisibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    override fun updateBackButtonVisibility() {

    }

    override fun updateSkipVisibility() {

    }

    override fun updateLiveIndicatorVisibility() {

    }

    override fun updateControlsVisibility() {
        // All four views share controllerVisibility, so progress, error text, retry and overlay
        // always show or hide together.
        playerContainer.progressBar?.visibility = playerContainer.viewModelInteraction?.controllerVisibility ?: View.GONE
        playerContainer.errorDescription?.visibility = playerContainer.viewModelInteraction?.controllerVisibility ?: View.GONE
        playerContainer.retryButton?.visibility = playerContainer.viewModelInteraction?.controllerVisibility ?: View.GONE
        playerContainer.overlayView?.visibility = playerContainer.viewModelInteraction?.controllerVisibility ?: View.GONE
        playerContainer.viewModelInteraction?.apply {
            // After the views change, the controller is refreshed and then told playback
            // completed, in that order. With no interaction or no controller, both calls are
            // skipped.
            controller?.refreshViewModelState()
            controller?.onPlaybackCompleted()
        }
    }

    override fun updateSecondaryControls() {

    }

    override fun updateSeekbar() {

    }

    override fun updateTitle() {

    }

    override fun onPlaybackStarted() {

    }

    override fun onPlaybackPaused() {

    }

    override fun onPlaybackEnded() {
    }

    override fun onVideoError() {
    }


    override fun onVideoSizeChanged() {
    }

    override fun onBufferingStarted() {
    }

    override fun onBufferingEnded() {
    }

    override fun onPlaybackCompleted() {
    }

    override fun refreshViewModelState() {
    }
}

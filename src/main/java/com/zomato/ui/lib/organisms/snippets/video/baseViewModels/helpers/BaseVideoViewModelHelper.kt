/*
 * Relays each interaction call of a video view model to an optional VideoViewInteraction, calling
 * only the method of the same name. Its only state is delegate, a val set at construction, so
 * whether calls have any effect is fixed for the helper's lifetime. Calls pass through one by one
 * in the caller's order. No method batches or filters calls, and none fans out to other methods.
 * Eight overrides are final, so those calls always reach the delegate unchanged; the rest are open
 * for subclasses to extend.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

/**
 * Forwards every call to [delegate], the container's own interaction. Subclasses override the
 * updates they add to, calling super so the container's view is refreshed first. With no
 * delegate every call does nothing.
 */
open class BaseVideoViewModelHelper(val delegate: VideoViewInteraction?) : VideoViewVMInteraction {
    /**
     * Final, like removePreferencesObserver: a subclass cannot add to or skip observer
     * registration, so adding and removing stay a plain pass-through pair.
     */
    final override fun addPreferencesObserver() {
        delegate?.addPreferencesObserver()
    }

    override fun autoHide() {
        delegate?.autoHide()
    }

    /**
     * Final: a subclass cannot intercept or extend clearing the player.
     */
    final override fun clearPlayer() {
        delegate?.clearPlayer()
    }

    override fun hideControls() {
        delegate?.hideControls()
    }

    /**
     * The notify calls are open; an override that adds its own UI work must still call super,
     * otherwise the delegate never hears of the change.
     */
    override fun notifyControllerUI() {
        delegate?.notifyControllerUI()
    }

    override fun notifyControlsVisibility() {
        delegate?.notifyControlsVisibility()
    }

    override fun notifyCurrentTimeText() {
        delegate?.notifyCurrentTimeText()
    }

    override fun notifyDataSetChanged() {
        delegate?.notifyDataSetChanged()
    }

    override fun notifyDurationText() {
        delegate?.notifyDurationText()
    }

    override fun notifyExpandButton() {
        delegate?.notifyExpandButton()
    }

    override fun notifyMuteButton() {
        delegate?.notifyMuteButton()
    }

    override fun notifyPlayButtonsOverlay() {
        delegate?.notifyPlayButtonsOverlay()
    }

    override fun notifyPlayPauseIcon() {
        delegate?.notifyPlayPauseIcon()
    }

    override fun notifyPlaybackStateChanged() {
        delegate?.notifyPlaybackStateChanged()
    }

    override fun notifyPlayingChanged() {
        delegate?.notifyPlayingChanged()
    }

    override fun notifySeekBar() {
        delegate?.notifySeekBar()
    }

    override fun notifySeekbarVisibility() {
        delegate?.notifySeekbarVisibility()
    }

    override fun notifyStrokeChanged() {
        delegate?.notifyStrokeChanged()
    }

    /**
     * onBuffer, onBufferDone, onBufferingStarted and onBufferingEnded are separate calls, each
     * reaching only its namesake, so overriding one leaves the others untouched.
     */
    override fun onBuffer() {
        delegate?.onBuffer()
    }

    override fun onBufferDone() {
        delegate?.onBufferDone()
    }

    override fun onBufferingEnded() {
        delegate?.onBufferingEnded()
    }

    override fun onBufferingStarted() {
        delegate?.onBufferingStarted()
    }

    override fun onClick() {
        delegate?.onClick()
    }

    override fun onControlsHidden() {
        delegate?.onControlsHidden()
    }

    override fun onControlsShown() {
        delegate?.onControlsShown()
    }

    /**
     * With a null delegate, teardown calls such as this one do nothing, so no container cleanup
     * happens through the helper.
     */
    override fun onDestroy() {
        delegate?.onDestroy()
    }

    override fun onDetachFromWindow() {
        delegate?.onDetachFromWindow()
    }

    override fun onEnd() {
        delegate?.onEnd()
    }

    override fun onError() {
        delegate?.onError()
    }

    override fun onFirstFrameRendered() {
        delegate?.onFirstFrameRendered()
    }

    override fun onFullScreenClicked() {
        delegate?.onFullScreenClicked()
    }

    override fun onFullscreenEnter() {
        delegate?.onFullscreenEnter()
    }

    override fun onFullscreenExit() {
        delegate?.onFullscreenExit()
    }

    override fun onMute() {
        delegate?.onMute()
    }

    override fun onMuteClicked() {
        delegate?.onMuteClicked()
    }

    override fun onMuteToggled() {
        delegate?.onMuteToggled()
    }

    /**
     * Final, and distinct from the open pause and from onPlaybackPaused and onVideoPaused; each
     * reaches only its own delegate method.
     */
    final override fun onPause() {
        delegate?.onPause()
    }

    override fun onPlay() {
        delegate?.onPlay()
    }

    override fun onPlaybackCompleted() {
        delegate?.onPlaybackCompleted()
    }

    override fun onPlaybackEnded() {
        delegate?.onPlaybackEnded()
    }

    override fun onPlaybackError() {
        delegate?.onPlaybackError()
    }

    override fun onPlaybackEvent() {
        delegate?.onPlaybackEvent()
    }

    override fun onPlaybackPaused() {
        delegate?.onPlaybackPaused()
    }

    override fun onPlaybackRetry() {
        delegate?.onPlaybackRetry()
    }

    override fun onPlaybackStarted() {
        delegate?.onPlaybackStarted()
    }

    override fun onPlaybackStateChanged() {
        delegate?.onPlaybackStateChanged()
    }

    override fun onPlayerError() {
        delegate?.onPlayerError()
    }

    override fun onPlayerReady() {
        delegate?.onPlayerReady()
    }

    override fun onPlayerReleased() {
        delegate?.onPlayerReleased()
    }

    override fun onPlayerReset() {
        delegate?.onPlayerReset()
    }

    override fun onProgressUpdated() {
        delegate?.onProgressUpdated()
    }

    override fun onReady() {
        delegate?.onReady()
    }

    override fun onRelease() {
        delegate?.onRelease()
    }

    override fun onReplayClicked() {
        delegate?.onReplayClicked()
    }

    override fun onResume() {
        delegate?.onResume()
    }

    /**
     * Final, whereas onResume above stays open; the two forward to different delegate methods.
     */
    final override fun onResumed() {
        delegate?.onResumed()
    }

    override fun onRetry() {
        delegate?.onRetry()
    }

    override fun onScreenTap() {
        delegate?.onScreenTap()
    }

    override fun onSeek() {
        delegate?.onSeek()
    }

    override fun onSeekCompleted() {
        delegate?.onSeekCompleted()
    }

    override fun onSeekEnded() {
        delegate?.onSeekEnded()
    }

    /**
     * Final, whereas onSeekStarted below is open; they forward to different delegate methods.
     */
    final override fun onSeekStart() {
        delegate?.onSeekStart()
    }

    override fun onSeekStarted() {
        delegate?.onSeekStarted()
    }

    override fun onSoundStateChanged() {
        delegate?.onSoundStateChanged()
    }

    override fun onStop() {
        delegate?.onStop()
    }

    override fun onUnmute() {
        delegate?.onUnmute()
    }

    override fun onVideoClicked() {
        delegate?.onVideoClicked()
    }

    override fun onVideoCompleted() {
        delegate?.onVideoCompleted()
    }

    override fun onVideoEnded() {
        delegate?.onVideoEnded()
    }

    override fun onVideoError() {
        delegate?.onVideoError()
    }

    override fun onVideoPaused() {
        delegate?.onVideoPaused()
    }

    override fun onVideoResumed() {
        delegate?.onVideoResumed()
    }

    override fun onVideoSizeChanged() {
        delegate?.onVideoSizeChanged()
    }

    override fun onVideoStarted() {
        delegate?.onVideoStarted()
    }

    override fun onVideoStopped() {
        delegate?.onVideoStopped()
    }

    override fun onVisibilityChanged() {
        delegate?.onVisibilityChanged()
    }

    /**
     * Open, unlike togglePlayback: overriding pause or play does not change toggling, which calls
     * the delegate's togglePlayback directly rather than going through these.
     */
    override fun pause() {
        delegate?.pause()
    }

    override fun pauseAutoHide() {
        delegate?.pauseAutoHide()
    }

    override fun play() {
        delegate?.play()
    }

    override fun refreshLoading() {
        delegate?.refreshLoading()
    }

    /**
     * Forwards a single call; it does not invoke refreshLoading, refreshVisibility or
     * refreshViewModelState of this class, so their overrides are not triggered by it.
     */
    override fun refreshView() {
        delegate?.refreshView()
    }

    override fun refreshViewModelState() {
        delegate?.refreshViewModelState()
    }

    override fun refreshVisibility() {
        delegate?.refreshVisibility()
    }

    final override fun removePreferencesObserver() {
        delegate?.removePreferencesObserver()
    }

    override fun showControls() {
        delegate?.showControls()
    }

    /**
     * Final, so no subclass can intercept toggling.
     */
    final override fun togglePlayback() {
        delegate?.togglePlayback()
    }

    override fun updateBackButtonVisibility() {
        delegate?.updateBackButtonVisibility()
    }

    override fun updateBackground() {
        delegate?.updateBackground()
    }

    override fun updateBufferingVisibility() {
        delegate?.updateBufferingVisibility()
    }

    override fun updateControlsVisibility() {
        delegate?.updateControlsVisibility()
    }

    override fun updateIconSpacing() {
        delegate?.updateIconSpacing()
    }

    override fun updateLiveIndicatorVisibility() {
        delegate?.updateLiveIndicatorVisibility()
    }

    override fun updateMuteVisibility() {
        delegate?.updateMuteVisibility()
    }

    override fun updateNextVisibility() {
        delegate?.updateNextVisibility()
    }

    override fun updateOverlayVisibility() {
        delegate?.updateOverlayVisibility()
    }

    override fun updatePlaybackState() {
        delegate?.updatePlaybackState()
    }

    override fun updateReplayVisibility() {
        delegate?.updateReplayVisibility()
    }

    override fun updateSecondaryControls() {
        delegate?.updateSecondaryControls()
    }

    override fun updateSeekbar() {
        delegate?.updateSeekbar()
    }

    override fun updateSeekbarData() {
        delegate?.updateSeekbarData()
    }

    override fun updateSeekbarTime() {
        delegate?.updateSeekbarTime()
    }

    override fun updateSeekbarVisibility() {
        delegate?.updateSeekbarVisibility()
    }

    override fun updateSkipVisibility() {
        delegate?.updateSkipVisibility()
    }

    override fun updateSoundIcon() {
        delegate?.updateSoundIcon()
    }

    override fun updateStateVisibility() {
        delegate?.updateStateVisibility()
    }

    override fun updateThumbnail() {
        delegate?.updateThumbnail()
    }

    override fun updateThumbnailVisibility() {
        delegate?.updateThumbnailVisibility()
    }

    /**
     * Final; it forwards only updateTimeDisplays and does not call this class's updateTimerText or
     * updateSeekbarTime, so their overrides are not reached through it.
     */
    final override fun updateTimeDisplays() {
        delegate?.updateTimeDisplays()
    }

    override fun updateTimerText() {
        delegate?.updateTimerText()
    }

    override fun updateTitle() {
        delegate?.updateTitle()
    }

    /**
     * Forwards one call; the individual update*Visibility methods above are not called from here,
     * so overriding them does not change what updateVisibility does.
     */
    override fun updateVisibility() {
        delegate?.updateVisibility()
    }
}

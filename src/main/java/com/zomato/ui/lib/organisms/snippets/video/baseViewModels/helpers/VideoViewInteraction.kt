package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

/**
 * The view side of a video snippet as its view model sees it: the view model (BaseVideoVM and its
 * subclasses) holds one as its controller and calls these when its state changes, and the player
 * container passes its own to helpers that decorate it (BaseVideoViewModelHelper).
 *
 * Every callback does nothing unless overridden, so a view implements only the events it has
 * views for and ignores the rest.
 */
interface VideoViewInteraction {

    // Refreshes asked for by the video view models after their state changed.
    fun notifyControllerUI() {
    }

    fun notifyControlsVisibility() {
    }

    fun notifyCurrentTimeText() {
    }

    fun notifyDataSetChanged() {
    }

    fun notifyDurationText() {
    }

    fun notifyExpandButton() {
    }

    fun notifyMuteButton() {
    }

    fun notifyPlayButtonsOverlay() {
    }

    fun notifyPlayPauseIcon() {
    }

    fun notifyPlaybackStateChanged() {
    }

    fun notifyPlayingChanged() {
    }

    fun notifySeekBar() {
    }

    fun notifySeekbarVisibility() {
    }

    fun notifyStrokeChanged() {
    }

    fun refreshLoading() {
    }

    fun refreshView() {
    }

    fun refreshViewModelState() {
    }

    fun refreshVisibility() {
    }

    fun updateBackButtonVisibility() {
    }

    fun updateBackground() {
    }

    fun updateBufferingVisibility() {
    }

    fun updateControlsVisibility() {
    }

    fun updateIconSpacing() {
    }

    fun updateLiveIndicatorVisibility() {
    }

    fun updateMuteVisibility() {
    }

    fun updateNextVisibility() {
    }

    fun updateOverlayVisibility() {
    }

    fun updatePlaybackState() {
    }

    fun updateReplayVisibility() {
    }

    fun updateSecondaryControls() {
    }

    fun updateSeekbar() {
    }

    fun updateSeekbarData() {
    }

    fun updateSeekbarTime() {
    }

    fun updateSeekbarVisibility() {
    }

    fun updateSkipVisibility() {
    }

    fun updateSoundIcon() {
    }

    fun updateStateVisibility() {
    }

    fun updateThumbnail() {
    }

    fun updateThumbnailVisibility() {
    }

    fun updateTimeDisplays() {
    }

    fun updateTimerText() {
    }

    fun updateTitle() {
    }

    fun updateVisibility() {
    }

    // Playback events and user actions reported by the player and its controls.
    fun addPreferencesObserver() {
    }

    fun autoHide() {
    }

    fun clearPlayer() {
    }

    fun hideControls() {
    }

    fun onBuffer() {
    }

    fun onBufferDone() {
    }

    fun onBufferingEnded() {
    }

    fun onBufferingStarted() {
    }

    fun onClick() {
    }

    fun onControlsHidden() {
    }

    fun onControlsShown() {
    }

    fun onDestroy() {
    }

    fun onDetachFromWindow() {
    }

    fun onEnd() {
    }

    fun onError() {
    }

    fun onFirstFrameRendered() {
    }

    fun onFullScreenClicked() {
    }

    fun onFullscreenEnter() {
    }

    fun onFullscreenExit() {
    }

    fun onMute() {
    }

    fun onMuteClicked() {
    }

    fun onMuteToggled() {
    }

    fun onPause() {
    }

    fun onPlay() {
    }

    fun onPlaybackCompleted() {
    }

    fun onPlaybackEnded() {
    }

    fun onPlaybackError() {
    }

    fun onPlaybackEvent() {
    }

    fun onPlaybackPaused() {
    }

    fun onPlaybackRetry() {
    }

    fun onPlaybackStarted() {
    }

    fun onPlaybackStateChanged() {
    }

    fun onPlayerError() {
    }

    fun onPlayerReady() {
    }

    fun onPlayerReleased() {
    }

    fun onPlayerReset() {
    }

    fun onProgressUpdated() {
    }

    fun onReady() {
    }

    fun onRelease() {
    }

    fun onReplayClicked() {
    }

    fun onResume() {
    }

    fun onResumed() {
    }

    fun onRetry() {
    }

    fun onScreenTap() {
    }

    fun onSeek() {
    }

    fun onSeekCompleted() {
    }

    fun onSeekEnded() {
    }

    fun onSeekStart() {
    }

    fun onSeekStarted() {
    }

    fun onSoundStateChanged() {
    }

    fun onStop() {
    }

    fun onUnmute() {
    }

    fun onVideoClicked() {
    }

    fun onVideoCompleted() {
    }

    fun onVideoEnded() {
    }

    fun onVideoError() {
    }

    fun onVideoPaused() {
    }

    fun onVideoResumed() {
    }

    fun onVideoSizeChanged() {
    }

    fun onVideoStarted() {
    }

    fun onVideoStopped() {
    }

    fun onVisibilityChanged() {
    }

    fun pause() {
    }

    fun pauseAutoHide() {
    }

    fun play() {
    }

    fun removePreferencesObserver() {
    }

    fun showControls() {
    }

    fun togglePlayback() {
    }
}

package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

/**
 * Base class that forwards every call to [delegate]. Subclasses may
 * override the non-final methods.
 */
open class BaseVideoViewModelHelper(val delegate: VideoViewVMInteraction) : VideoViewVMInteraction {
    /**
     * Lifecycle, playback toggling, preference observers, seek start, pause and time display are
     * final so a subclass cannot change them; only the UI and event hooks below are open to
     * override.
     */
    final override fun clearPlayer() = delegate.clearPlayer()

    final override fun onResumed() = delegate.onResumed()

    /**
     * Open hooks still call the delegate unless a subclass overrides them without calling super.
     */
    override fun onError() = delegate.onError()

    final override fun togglePlayback() = delegate.togglePlayback()

    final override fun addPreferencesObserver() = delegate.addPreferencesObserver()

    override fun showControls() = delegate.showControls()

    override fun hideControls() = delegate.hideControls()

    override fun onPlayerReady() = delegate.onPlayerReady()

    final override fun onSeekStart() = delegate.onSeekStart()

    final override fun onPause() = delegate.onPause()

    override fun autoHide() = delegate.autoHide()

    override fun onScreenTap() = delegate.onScreenTap()

    override fun pauseAutoHide() = delegate.pauseAutoHide()

    override fun onVideoEnded() = delegate.onVideoEnded()

    override fun onPlayerReset() = delegate.onPlayerReset()

    final override fun removePreferencesObserver() = delegate.removePreferencesObserver()

    final override fun updateTimeDisplays() = delegate.updateTimeDisplays()

    override fun onDestroy() = delegate.onDestroy()
}

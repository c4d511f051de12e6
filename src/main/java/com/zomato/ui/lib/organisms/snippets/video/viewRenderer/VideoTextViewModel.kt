/*
 * View model for the video-and-text snippet that turns on auto-hiding of controls. It routes both
 * the hide-controls action and the second pause action to a sound toggle instead of stopping
 * playback.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.StaticVideoViewModel
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoAllControlsViewModel
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZVideoTextSnippetType2

import java.lang.ref.WeakReference

class VideoTextViewModel(reference: WeakReference<ZVideoTextSnippetType2.VideoTextSnippetListener?>?) :
    // The listener may be null inside the reference; it is read through get() like any other.
    StaticVideoViewModel(reference as WeakReference<out VideoAllControlsViewModel>?) {

    override fun getAutoHideControls(): Boolean {
        return true
    }

    /**
     * Returns the show-controls task, not the hide one.
     */
    override fun getHideRunnable(): Runnable {
        return showControlsRunnable
    }

    override fun hideControls() {
        onSoundToggle()
    }

    override fun getAutoHideRunnable(): Runnable? {
        return hideControlsRunnable
    }
    /**
     * Both runnables are created once per view model and wrap it, so every call returns the same
     * instance.
     */
    val hideControlsRunnable: Runnable = VideoRenderTask(this, 0)

    val showControlsRunnable: Runnable = VideoRenderTask(this, 1)

    override fun pausePlayback2() {
        onSoundToggle()
    }
}

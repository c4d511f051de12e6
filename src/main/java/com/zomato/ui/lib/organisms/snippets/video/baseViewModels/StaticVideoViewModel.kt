/*
 * Variant of the video controls view model with scrubbing and auto-hide switched off. The seekbar
 * and its markers are never shown, and resuming or cancelling a hide does nothing. Both hide
 * runnables are null here, so the parent's handler posts nothing. Seekbar state starts null, and
 * setSeekbarState and setCurrentTimeText still store their values and tell the controller to
 * redraw.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.view.View
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoAllControlsViewModel
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import java.lang.ref.WeakReference

abstract class StaticVideoViewModel(
    final override val listenerRef: WeakReference<out VideoAllControlsViewModel>?,
) : VideoControlsViewModel(listenerRef) {
    final override var isTracking: Boolean = false

    // The seekbar state starts null, unlike the parent, until setSeekbarState is called.
    init {
        seekbarState = null
    }

    final override fun onResumed() {
    }

    override fun getHideRunnable(): Runnable? {
        return null
    }

    final override fun getSeekbarState(): ZExoSeekbar.SeekbarData? {
        return seekbarState
    }

    /**
     * Unlike the parent, expandable == 1 is enough on its own; orientation is not checked.
     */
    override fun getExpandableVisibility(): Int =
        if (canShowControls() && getVideoConfig()?.expandable == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }

    final override fun getSeekbarRanges(): ZExoSeekbar.MarkerData? {
        return null
    }

    final override fun setSeekbarState(seekbarData: ZExoSeekbar.SeekbarData?) {
        this.seekbarState = seekbarData
        // Both setters store the value first and then notify, so the controller reads the new
        // value.
        controller?.notifySeekBar()
    }

    final override fun getCurrentTimeText(): String {
        return currentTimeText
    }

    final override fun getSeekbarVisibility(): Int = View.GONE

    override fun getAutoHideRunnable(): Runnable? {
        return null
    }

    final override fun onCancelHide() {
    }

    override fun videoPlaybackEnded() {
        super.videoPlaybackEnded()
        listenerRef?.get()?.videoPlaybackEnded()
    }

    final override fun setCurrentTimeText(value: String) {
        this.currentTimeText = value
        controller?.notifyCurrentTimeText()
    }

}

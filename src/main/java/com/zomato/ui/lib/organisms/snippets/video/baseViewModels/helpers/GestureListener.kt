/*
 * Turns taps on the video into view model actions. A double tap picks a zone from its x position
 * and seeks the helper's ExoPlayer by SEEK_STEP_MS from the current position. Any tap not handled
 * as a seek falls through to onSingleTapConfirmed. Both handlers return true on every path, so
 * every tap is consumed.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoControlsViewModel
import kotlin.math.max
import kotlin.math.min

/**
 * GestureDetector.SimpleOnGestureListener for the video controls overlay.
 * Handles:
 * - Double-tap left of screen width / 2.5 = seek backward + pulse rewind icon
 * - Double-tap right of screen width / 1.67 = seek forward + pulse forward icon
 * - Double-tap in between = delegate to single-tap
 * - Single-tap = toggle controls overlay or pause/play
 */
class GestureListener(
    private val vm: VideoControlsViewModel
) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        // When the controls are VISIBLE, a double tap resets and plays instead of seeking.
        if (vm.controllerVisibility == View.VISIBLE) {
            vm.resetAndPlay()
            return true
        }
        if (vm.isOverlayEnabled()) {
            onSingleTapConfirmed(e)
            return true
        }
        val x = e.x
        val jumpVal = SnippetInteractionListener.SeekConstants.SEEK_STEP_MS

        val rewindContext = vm.toroPlayer?.getPlayerView()?.context
        // Without a player view context the bound is -1, so no tap with x at or above 0 lands in
        // the rewind zone.
        val rewindEnd = if (rewindContext != null) {
            // On a 1080 px wide screen the rewind zone ends at 432 px and the forward zone starts
            // near 646.7 px (1080 / 1.67); taps in between act as a single tap.
            ViewUtils2.getScreenWidth(rewindContext) / 2.5f
        } else {
            -1f
        }
        if (x < rewindEnd) {
            vm.showControls()
            vm.controlsFader?.pulseRewind()

            val p = vm.helper
            // With no helper the position falls back to 0, but no seek happens because the player
            // is reached only through the helper.
            val currentPos = p?.getPosition() ?: 0L
            if (p != null) {
                // Clamped at 0: at 4,000 ms a 10,000 ms step back lands on 0 rather than -6,000.
                p.playbackState.exoPlayer?.seekTo(max(currentPos - jumpVal, 0L))
            }
            vm.scheduleAutoHide()
            vm.onResumed()
        } else {
            val forwardContext = vm.toroPlayer?.getPlayerView()?.context
            // Without a context forwardStart is -1, so every double tap outside the rewind zone
            // seeks forward.
            val forwardStart = if (forwardContext != null) {
                ViewUtils2.getScreenWidth(forwardContext) / 1.67f
            } else {
                -1f
            }
            if (e.x > forwardStart) {
                vm.showControls()
                vm.controlsFader?.pulseForward()

                val p = vm.helper
                val currentPos = p?.getPosition() ?: 0L
                if (p != null) {
                    // Clamped to the helper's duration: at 55,000 ms of a 60,000 ms video the seek
                    // lands on 60,000, not 65,000.
                    p.playbackState.exoPlayer?.seekTo(
                        min(
                            currentPos + jumpVal,
                            p.duration
                        )
                    )
                }
                vm.scheduleAutoHide()
                vm.onResumed()
            } else {
                onSingleTapConfirmed(e)
            }
        }
        return true
    }

    /**
     * Visible controls mean reset and play; with controls enabled, a playing video is paused,
     * otherwise controls are hidden; in any other case controls are shown and an auto-hide is
     * scheduled.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        if (vm.controllerVisibility == View.VISIBLE) {
            vm.resetAndPlay()
        } else if (vm.isControlsEnabled()) {
            val p = vm.helper
            if (p != null && p.isPlaying()) {
                vm.pausePlayback2()
            } else {
                vm.hideControls()
            }
        } else {
            vm.showControls()
            vm.scheduleAutoHide()
        }
        return true
    }
}

/*
 * Drives a SeekBar from a VideoPlayerController. bindListeners disables the bar until setPosition
 * gives it a max, and reset installs a drag listener that pauses playback while the user seeks.
 * updateProgress animates the bar toward each new position while playing. A single ObjectAnimator
 * is kept and cancelled before each update or pause, and a shared listener snaps progress to 0
 * when an animation stops while the player is at position 0 or absent.
 */
package com.zomato.android.zmediakit.video.helper.viewhelper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import androidx.annotation.ColorInt
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.zomato.android.zmediakit.video.viewmodel.VideoPlayerController

open class SeekBarHelper(
    view: View,
    val viewModel: VideoPlayerController
) : SeekBarController{

    private val seekBar = (view as? SeekBar)
    private val resetListener = ResetProgressListener()
    private var animator: ObjectAnimator? = null


    /**
     * Keeps an animation from leaving the bar partway when the player is back at 0. When an
     * animation ends or is cancelled and currentPosition is 0 or there is no player, progress is
     * forced to 0.
     */
    inner class ResetProgressListener : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            if ((viewModel.player?.currentPosition ?: 0L) == 0L) {
                seekBar?.progress = 0
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            if ((viewModel.player?.currentPosition ?: 0L) == 0L) {
                seekBar?.progress = 0
            }
        }
    }

    override fun reset() {
        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Records whether playback was running when the drag began, so that playback resumes
            // only in that case.
            private var wasPlaying = false

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                wasPlaying = viewModel.isPlaying()
                // Both flags are cleared so neither the player nor the controller restarts
                // playback during the drag.
                viewModel.player?.playWhenReady = false
                viewModel.playWhenReady = false
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Progress uses the same unit as the max from setPosition, and the player seeks to
                // it directly.
                val position = seekBar?.progress?.toLong() ?: 0L
                viewModel.player?.seekTo(position)
                if (wasPlaying)
                    viewModel.play()
            }
        })
    }

    override fun bindListeners() {
        seekBar?.isEnabled = false
    }

    override fun setThumbColor(@ColorInt color: Int) {
        seekBar?.progressDrawable?.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP))
        seekBar?.thumb?.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP))
    }

    override fun updateProgress(position: Long) {
        cancelAnimation()
        if (viewModel.isPlaying()) {
            // Animates linearly from the current progress to the new position over
            // PROGRESS_UPDATE_INTERVAL_MS (400 ms). For example, moving from 10,000 to 10,400
            // advances the bar one unit per millisecond.
            animator = ObjectAnimator.ofInt(seekBar, "progress", position.toInt()).also {
                it.duration = PROGRESS_UPDATE_INTERVAL_MS
                it.interpolator = LinearInterpolator()
                it.addListener(resetListener)
                it.start()
            }
            seekBar?.clearAnimation()
        } else
            seekBar?.progress = position.toInt()
    }

    private fun cancelAnimation() {
        // cancel fires resetListener's cancel and end callbacks before the listeners are removed.
        // Dropping the reference makes the next update build a fresh animator.
        animator?.cancel()
        animator?.end()
        animator?.removeAllListeners()
        animator = null
        seekBar?.animation?.setAnimationListener(null)
    }

    override fun setPosition(position: Long?) {
        // The value becomes the bar's max and enables the bar. A null value leaves the bar as it
        // was.
        position?.toInt()?.let {
            seekBar?.max = it
            seekBar?.isEnabled = true
        }
    }

    override fun setSeekEnabled(enable: Boolean) {
        seekBar?.isEnabled = enable
    }

    override fun onPause() {
        cancelAnimation()
        // Resyncs the bar to the player's real position, so it does not stay at a value partway
        // through an animation.
        seekBar?.progress = viewModel.player?.currentPosition?.toInt() ?: 0
    }

    companion object {
        private const val PROGRESS_UPDATE_INTERVAL_MS: Long = 400L
    }
}

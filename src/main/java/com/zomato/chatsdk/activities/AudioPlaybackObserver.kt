/*
 * Mirrors observed audio player values onto the fragment's player views, with the constructor's
 * mode choosing what each value means. Mode 0 takes a player state and swaps the play button's
 * glyph, stop button and progress bar. Mode 1 sets the seek bar maximum, mode 2 shows the playing
 * time, and other modes move the seek bar to a position.
 */
package com.zomato.chatsdk.activities

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.animation.AnimatorListenerAdapter
import com.zomato.chatsdk.chatuikit.R
import com.zomato.lifecycle.ValueObserver
import com.zomato.ui.atomiclib.init.AtomicLibInit

class AudioPlaybackObserver(
    private val fragment: AudioInputBottomSheetChatSDKFragment,
    private val mode: Int
) : ValueObserver<Any?> {
    override fun onChanged(data: Any?) {
        when (mode) {
            0 -> {
                val state = data as Int?
                // Player state: -2 needs download, 1 playing, 99 in progress, anything else ready to play
                when (state) {
                    -2 -> {
                        // The icons are font glyphs, so setting the button's text is what changes
                        // the icon it shows.
                        fragment.audioPlayerPlayButton?.text = AtomicLibInit.getString(R.string.icon_font_download)
                        fragment.audioPlayerPlayButton?.visibility = View.VISIBLE
                        fragment.audioPlayerStopButton?.visibility = View.GONE
                        fragment.playProgressBar?.visibility = View.GONE
                    }
                    1 -> {
                        fragment.audioPlayerPlayButton?.text = AtomicLibInit.getString(R.string.icon_font_mer_pause)
                        fragment.audioPlayerPlayButton?.visibility = View.VISIBLE
                        fragment.audioPlayerStopButton?.visibility = View.GONE
                        fragment.playProgressBar?.visibility = View.GONE
                    }
                    99 -> {
                        fragment.audioPlayerPlayButton?.text = AtomicLibInit.getString(R.string.icon_font_square_box)
                        fragment.audioPlayerPlayButton?.visibility = View.GONE
                        fragment.audioPlayerStopButton?.visibility = View.VISIBLE
                        fragment.playProgressBar?.visibility = View.VISIBLE
                    }
                    else -> {
                        fragment.audioPlayerPlayButton?.text = AtomicLibInit.getString(R.string.icon_font_play)
                        fragment.audioPlayerPlayButton?.visibility = View.VISIBLE
                        fragment.audioPlayerStopButton?.visibility = View.GONE
                        fragment.playProgressBar?.visibility = View.GONE
                    }
                }
                // Each state change installs a new touch listener that replaces the old one. It
                // consumes touches for states -2 and 99, so the seek bar cannot be dragged then,
                // and lets touches through in all other states.
                fragment.audioPlayerSeekBar?.setOnTouchListener(PlaybackIconTouchListener(state))
            }
            1 -> {
                // The maximum must be a non-null Int, because the !! throws on null.
                val max = data as Int?
                fragment.audioPlayerSeekBar?.max = max!!
            }
            2 -> {
                val time = data as String?
                fragment.audioPlayerPlayingTime?.text = time
            }
            else -> {
                val ms = data as Int?
                if (ms != null && ms == 0) {
                    fragment.audioPlayerSeekBar?.progress = 0
                } else {
                    // Any other value animates the seek bar's progress from its current value to
                    // ms over 300 ms at a steady rate, for example from 1200 to 1500. A null ms
                    // reaches the !! and throws, unless the seek bar itself is null.
                    fragment.audioPlayerSeekBar?.let { seekBar ->
                        val animator = ObjectAnimator.ofInt(
                            seekBar,
                            "progress",
                            ms!!
                        )
                        animator.duration = 300
                        animator.interpolator = LinearInterpolator()
                        animator.addListener(object : AnimatorListenerAdapter() {})
                        animator.start()
                        fragment.audioPlayerSeekBar?.clearAnimation()
                    }
                }
            }
        }
    }

}

/*
 * Maps an integer play state onto the audio bubble's controls: 1 (playing) shows a pause icon, -2
 * shows a download icon, 99 hides play and shows the stop button and progress bar, and anything
 * else, null included, shows a play icon. Every pass also installs a new touch listener on the
 * seek bar for that state.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.view.View
import com.zomato.chatsdk.chatuikit.R
import com.zomato.lifecycle.ValueObserver
import com.zomato.ui.atomiclib.init.AtomicLibInit

class AudioPlayStateObserver<T> (val bubble : AudioBubble) : ValueObserver<Any?> {
    override fun onChanged(o: Any?) {

        val integer = o as Int?
        when (integer) {
            // playing
            1 -> {
                bubble.playButton?.text = AtomicLibInit.getString(R.string.icon_font_mer_pause)
                // Entering the playing state reports the current audio data to the interaction.
                bubble.audioData?.let{
                    bubble.interaction?.onAudioData(it)
                }
                bubble.playButton?.visibility = View.VISIBLE
                bubble.stopButton?.visibility = View.GONE
                bubble.progressBar?.visibility = View.GONE
            }
            // to be downloaded
            -2 -> {
                bubble.playButton?.text = AtomicLibInit.getString(R.string.icon_font_download)
                bubble.playButton?.visibility = View.VISIBLE
                bubble.stopButton?.visibility = View.GONE
                bubble.progressBar?.visibility = View.GONE
            }
            // downloading
            99 -> {
                bubble.playButton?.text = AtomicLibInit.getString(R.string.icon_font_square_box)
                bubble.playButton?.visibility = View.GONE
                bubble.stopButton?.visibility = View.VISIBLE
                bubble.progressBar?.visibility = View.VISIBLE
            }
            else -> {
                bubble.playButton?.text = AtomicLibInit.getString(R.string.icon_font_play)
                bubble.playButton?.visibility = View.VISIBLE
                bubble.stopButton?.visibility = View.GONE
                bubble.progressBar?.visibility = View.GONE
            }
        }
        // This listener consumes seek bar touches only for -2 and 99, so seeking is blocked until
        // the audio has been downloaded.
        bubble.seekBar?.setOnTouchListener(CancelTouchListener(integer))
    }
}

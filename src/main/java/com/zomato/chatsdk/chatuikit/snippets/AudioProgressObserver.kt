/*
 * Moves the audio bubble's seek bar to each observed progress value; a null value is ignored.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import com.zomato.lifecycle.ValueObserver

class AudioProgressObserver<T> (val bubble : AudioBubble) : ValueObserver<Any?> {
    override fun onChanged(o: Any?) {
        val pair = o as Int?
        pair?.also {
            // Zero is set at once so a reset is not animated; any other value is animated from the
            // current progress over 300 ms at constant speed.
            if (it != 0) {
                ObjectAnimator.ofInt(bubble.seekBar, "progress", it!!).apply {
                    duration = 300
                    interpolator = LinearInterpolator()
                    addListener(object : AnimatorListenerAdapter() {
                    })
                    start()
                }
                bubble.seekBar?.clearAnimation()
            } else {
                bubble.seekBar?.progress = 0
            }
        }
    }
}

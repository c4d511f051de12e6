package com.zomato.chatsdk.chatuikit.snippets

import android.view.MotionEvent
import android.view.View

/**
 * Gets the play state that AudioPlayStateObserver last saw.
 */
class CancelTouchListener(private val targetState:Int?):View.OnTouchListener {
    // Consumes touches while the audio is still to be downloaded (-2) or downloading (99)
    override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
        // Returning true swallows the touch, so the seek bar cannot be dragged in these two
        // states.
        return targetState ==
                -2 ||
                targetState == 99
    }

}

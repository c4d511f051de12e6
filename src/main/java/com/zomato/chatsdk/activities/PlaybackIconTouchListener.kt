package com.zomato.chatsdk.activities

import android.view.MotionEvent
import android.view.View

/**
 * expectedValue is the player state captured when the listener was attached, not the live state.
 */
class PlaybackIconTouchListener(
    private val expectedValue: Int?
) : View.OnTouchListener {

    // Consumes touches while the audio still needs downloading (-2) or is in progress (99)
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return expectedValue == -2 || expectedValue == 99
    }
}

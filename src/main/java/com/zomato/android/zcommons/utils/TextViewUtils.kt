package com.zomato.android.zcommons.utils

import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.widget.TextView

/**
 * Helpers for the legacy text views.
 */
class TextViewUtils {
    companion object{

        /**
         * Gives [textView] a light tap of haptic feedback whenever a finger goes down on it; the
         * touch is not consumed, so clicks and spans still work.
         */
        @JvmStatic
        fun setFeedbackTaptic(textView: TextView) {
            textView.isHapticFeedbackEnabled = true
            textView.setOnTouchListener { view, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                }
                false
            }
        }
    }
}

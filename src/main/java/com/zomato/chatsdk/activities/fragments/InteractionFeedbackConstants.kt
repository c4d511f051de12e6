package com.zomato.chatsdk.activities.fragments

import android.view.HapticFeedbackConstants

/**
 * The haptic feedback kinds the chat screen's touch helpers play.
 */
object InteractionFeedbackConstants {
    /** A short tap feedback, as a key press gives. */
    const val INTERACTION_CLICK = HapticFeedbackConstants.VIRTUAL_KEY

    /** The feedback of a press held past the long-press delay. */
    const val INTERACTION_LONG_PRESS = HapticFeedbackConstants.LONG_PRESS
}

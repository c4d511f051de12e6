package com.zomato.ui.atomiclib.utils.rv.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Runs the feedback action when the animation it listens to (the second half of a flip) ends.
 */
class VideoGestureListener(private val feedbackAction: () -> Unit) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        feedbackAction.invoke()
    }
}

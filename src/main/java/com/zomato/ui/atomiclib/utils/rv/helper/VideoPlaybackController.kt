package com.zomato.ui.atomiclib.utils.rv.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Runs the completed action when the animation it listens to (the first half of a flip) ends.
 */
class VideoPlaybackController(private val completedAction: () -> Unit) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        completedAction.invoke()
    }
}

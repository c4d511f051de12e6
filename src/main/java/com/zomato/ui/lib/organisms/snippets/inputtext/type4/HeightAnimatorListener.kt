package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Listens to the collapse of [snippet]'s height: once it has shrunk to the amount display, the
 * page is told that the animation is complete.
 */
class HeightAnimatorListener(private val snippet: ZInputTextType4) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        snippet.interaction?.onDetailPageAnimationCompleted()
    }
}

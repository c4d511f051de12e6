/*
 * Sets the snippet's primary overlay Lottie view to GONE once the animator it listens to ends.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type3

import android.animation.Animator
import android.view.View

class HideIconOnEndListener(private val snippet: TimerSnippetType3): Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
       snippet.primaryLottieView?.visibility = View.GONE
    }

    /**
     * A cancelled animation leaves the view visible.
     */
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}

/*
 * Does the same as HideIconOnEndListener: it sets the primary overlay Lottie view to GONE when the
 * animation ends.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type3

import android.animation.Animator
import android.view.View

class HideIconOnEndListenerAlt(private val snippet: TimerSnippetType3): Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        snippet.primaryLottieView?.visibility = View.GONE
    }

    /**
     * Cancel, start and repeat do nothing.
     */
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}

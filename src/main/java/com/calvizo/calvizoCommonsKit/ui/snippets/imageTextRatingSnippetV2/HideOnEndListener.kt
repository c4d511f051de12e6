/*
 * Animator listener that hides the given lottie view with View.GONE when an animation ends. Start
 * and repeat do nothing.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2

import android.animation.Animator
import android.view.View
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

class HideOnEndListener(val lottieView: ZLottieAnimationView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) { /* No-op */
    }

    override fun onAnimationEnd(animation: Animator) {
        lottieView.visibility = View.GONE
    }

    /**
     * A cancelled Animator still delivers onAnimationEnd afterwards, so cancelling also hides the
     * view.
     */
    override fun onAnimationCancel(animation: Animator) { /* No-op */
    }

    override fun onAnimationRepeat(animation: Animator) { /* No-op */
    }
}

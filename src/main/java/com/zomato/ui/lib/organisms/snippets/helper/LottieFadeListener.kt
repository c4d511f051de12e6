/*
 * Swaps a Lottie animation with a fallback view. The fallback hides when the animation starts.
 * When the animation ends, the Lottie view is hidden, cancelled and rewound to progress 0, and
 * then the fallback is shown again. Cancel and repeat do nothing.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.animation.Animator
import android.view.View
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

class LottieFadeListener(val fallbackView: View?, val lottieView: ZLottieAnimationView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        fallbackView?.visibility = View.GONE
    }

    override fun onAnimationEnd(animation: Animator) {
        lottieView.visibility = View.GONE
        lottieView.cancelAnimation()
        lottieView.progress = 0f
        fallbackView?.visibility = View.VISIBLE
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}

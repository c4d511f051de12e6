package com.zomato.walletkit.celebrationsFlow

import android.animation.ValueAnimator

/**
 * AnimatorUpdateListener that applies the animated height value to the fragment's scroll view.
 */
class ViewHeightAnimatorListener(private val fragment: OpenCelebrationsFlowFragment) :
    ValueAnimator.AnimatorUpdateListener {
    /**
     * A non-Int animated value sets the height to 0 and collapses the view. Reassigning
     * layoutParams is what triggers the relayout.
     */
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val animatorValue = valueAnimator.animatedValue
        fragment.scrollView?.let {
            val layoutParams = it.layoutParams
            layoutParams?.height = animatorValue as? Int ?: 0
            it.layoutParams = layoutParams
        }
    }
}

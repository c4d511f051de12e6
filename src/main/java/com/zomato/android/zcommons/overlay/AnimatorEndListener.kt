package com.zomato.android.zcommons.overlay

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View

/**
 * Ends an animated hide of the overlay: once the fade-out finishes the overlay is gone, and the
 * listener detaches itself so a later run of the same animator does not hide it again.
 */
class AnimatorEndListener(
    private val overlay: BaseNitroOverlay<*>,
    private val animator: ObjectAnimator
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        overlay.visibility = View.GONE
        animator.removeListener(this)
    }
}

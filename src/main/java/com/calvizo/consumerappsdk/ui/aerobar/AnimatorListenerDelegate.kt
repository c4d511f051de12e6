/*
 * Forwards each of the four Animator.AnimatorListener callbacks unchanged to the wrapped
 * AeroBarAnimatorListener.
 */
package com.calvizo.consumerappsdk.ui.aerobar

import android.animation.Animator

class AnimatorListenerDelegate(val delegate: AeroBarAnimatorListener) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
        delegate.onAnimationRepeat(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        delegate.onAnimationEnd(animation)
    }

    override fun onAnimationCancel(animation: Animator) {
        delegate.onAnimationCancel(animation)
    }

    override fun onAnimationStart(animation: Animator) {
        delegate.onAnimationStart(animation)
    }

}

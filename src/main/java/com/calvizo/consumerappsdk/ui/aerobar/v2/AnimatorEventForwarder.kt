/*
 * Adapts an AerobarAnimationListener to Android's Animator.AnimatorListener by passing each of the
 * four callbacks, with the same Animator, straight to the delegate.
 */
package com.calvizo.consumerappsdk.ui.aerobar.v2

import android.animation.Animator
import com.calvizo.consumerappsdk.ui.aerobar.v2.helpers.AerobarAnimationListener

class AnimatorEventForwarder(val delegate: AerobarAnimationListener) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) = delegate.onAnimationEnd(animation)
    override fun onAnimationRepeat(animation: Animator) = delegate.onAnimationRepeat(animation)
    override fun onAnimationStart(animation: Animator) = delegate.onAnimationStart(animation)
    override fun onAnimationCancel(animation: Animator) = delegate.onAnimationCancel(animation)
}

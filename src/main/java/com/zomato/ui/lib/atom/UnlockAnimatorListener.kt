/*
 * Lifecycle listener attached to the unlock width animator; all four callbacks have empty bodies,
 * so start, end, cancel and repeat change no state.
 */
package com.zomato.ui.lib.atom

import android.animation.Animator

class UnlockAnimatorListener(val unlockButton: ZUnlockButton) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}

/*
 * Marks the behavior ANIMATING when a show animation starts and SHOWN when it ends.
 */
package com.application.zomato.tabbed.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ShowAnimationListener(val behavior: CustomBehavior) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        behavior.currentState = CustomBehavior.CURRENT_STATE.SHOWN
    }

    override fun onAnimationStart(animation: Animator) {
        behavior.currentState = CustomBehavior.CURRENT_STATE.ANIMATING
    }
}

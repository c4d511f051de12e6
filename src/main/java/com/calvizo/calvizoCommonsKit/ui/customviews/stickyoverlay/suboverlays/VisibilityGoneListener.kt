/*
 * Sets the overlay container to GONE when an animation ends, which also happens after a cancel
 * because Android calls end then. Other events are ignored.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays

import android.animation.Animator
import android.view.View

class VisibilityGoneListener(val container: OverlayContainer) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        container.visibility = View.GONE
    }
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}

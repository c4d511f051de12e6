/*
 * Once an animation ends, sets the overlay container's height back to MATCH_PARENT, reusing the
 * given layout params. Start, cancel and repeat events are ignored.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays

import android.animation.Animator
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

class LayoutHeightResetListener(val layoutParams: ViewGroup.LayoutParams
                                          , val container: OverlayContainer) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    /**
     * Android also calls this after onAnimationCancel, so a cancelled animation still ends at
     * MATCH_PARENT.
     */
    override fun onAnimationEnd(animation: Animator) {
        container.layoutParams = layoutParams.apply {
            height = MATCH_PARENT
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}

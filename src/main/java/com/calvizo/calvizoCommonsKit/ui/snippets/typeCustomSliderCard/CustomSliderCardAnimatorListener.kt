/*
 * Forwards animator lifecycle events to the view holder's interaction, reporting cancellation as
 * an end, so listeners get an end signal however the animation stops.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard

import android.animation.Animator

class CustomSliderCardAnimatorListener(val viewHolder: CustomSliderCardVH) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        viewHolder.interaction?.onTypeCustomCartAnimationStart()
    }

    override fun onAnimationEnd(animator: Animator) {
        viewHolder.interaction?.onTypeCustomCartAnimationEnd()
    }

    /**
     * A cancelled animator also calls onAnimationEnd afterwards, so a cancel can produce two end
     * callbacks.
     */
    override fun onAnimationCancel(animator: Animator) {
        viewHolder.interaction?.onTypeCustomCartAnimationEnd()
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}

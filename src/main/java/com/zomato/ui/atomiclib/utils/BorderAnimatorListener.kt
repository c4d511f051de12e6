/*
 * Marks a Border's animation state as PLAYING when an Animator starts and COMPLETED when it ends.
 * At the end it also redraws the PillView, so the view can draw the completed state.
 */
package com.zomato.ui.atomiclib.utils

import android.animation.Animator
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.ui.atomiclib.data.image.Border

class BorderAnimatorListener(private val border: Border, private val pillView: PillView) :
    Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        border?.let {
            it.config?.animationConfig?.currentAnimationState = Border.AnimationState.PLAYING
        }

    }

    override fun onAnimationEnd(animation: Animator) {
        border.config?.animationConfig?.currentAnimationState = Border.AnimationState.COMPLETED
        pillView.invalidate()
    }

    /**
     * A cancelled animation keeps the state at PLAYING, because nothing is written here.
     */
    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}

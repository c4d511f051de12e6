/*
 * Animator listener that acts only when an animation ends; cancel, repeat and start do nothing. On
 * end, if the container's layout transition is still running, it assigns that same transition to
 * the container again. It then defers onEnd by posting it, wrapped in CartStripV3UnitCallback, on
 * the container rather than calling it inside the animator callback.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3

import android.animation.Animator
import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewAnimations
import com.zomato.sushilib.utils.view.SushiViewUtils

class CartStripV3AnimationEndListener(
    val cartStripView: CartStripV3,
    val onEnd: () -> Unit
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        if (with(ViewAnimations) { cartStripView.binding.container.layoutTransition.isTransitioning() }) {
            cartStripView.binding.container.layoutTransition = cartStripView.binding.container.layoutTransition
        }
        SushiViewUtils.post(cartStripView.binding.container, CartStripV3UnitCallback(onEnd))
    }
}

/*
 * Zero-argument callback that maps an integer code to one CartStripV3 action: 0 resets state, 1
 * sets an outline provider and starts the lottie animations, 2 shows and 3 hides the overlay, and
 * any other code hides the strip. CartStripV3VR queues code 4 for strip removal.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewAnimations
import com.zomato.commons.helpers.ResourceUtils

class CartStripV3ActionCallback(
    val cartStripView: CartStripV3,
    val actionType: Int
) : () -> Unit {

    override fun invoke() {
        val type = actionType
        if (type == 0) {
            cartStripView.resetState()
        } else if (type == 1) {
            val lottieDataTemp = cartStripView.lottieData
            // Code 1 does nothing at all when the view has no lottie data.
            if (lottieDataTemp != null) {
                val binding = cartStripView.binding
                val outlineView = binding.outlineView
                val drawable = ResourceUtils.getDrawable(R.drawable.qd_rounded_green)
                val container = binding.container
                outlineView.outlineProvider = cartStripView.CartOutlineProvider(drawable, container)
                cartStripView.setupLottieAnimations(lottieDataTemp)
            }
        } else if (type == 2) {
            cartStripView.showOverlay()
        } else if (type == 3) {
            cartStripView.hideOverlay()
        } else {
            // If the container transition is still running, its listener is detached and state is
            // reset first, so hiding starts from a reset state.
            if (with(ViewAnimations) { cartStripView.containerTransition.isTransitioning() }) {
                val layoutTransition = cartStripView.containerTransition
                if (layoutTransition != null) {
                    layoutTransition.removeTransitionListener(cartStripView.transitionListener)
                }
                cartStripView.resetState()
            }
            cartStripView.hideStrip()
        }
    }
}

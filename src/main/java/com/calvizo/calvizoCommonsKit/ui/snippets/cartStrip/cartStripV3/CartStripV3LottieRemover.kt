/*
 * Animator callback that removes the given lottie view from the strip's overlay layout when
 * called. Whatever actionType holds, the same removal runs.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3

import android.animation.Animator
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

class CartStripV3LottieRemover(
    val cartStripView: CartStripV3,
    val lottieView: ZLottieAnimationView,
    val actionType: Int
) : (Animator) -> Unit {

    override fun invoke(animator: Animator) {
        val type = actionType
        if (type == 0) {
            cartStripView.binding.overlayLayout.removeView(lottieView)
        } else {
            cartStripView.binding.overlayLayout.removeView(lottieView)
        }
    }
}

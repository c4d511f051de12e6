/*
 * Removes the given lottie view from the strip's right layout when invoked. The argument is cast
 * to Animator, and both type values do the same removal, so type only tells instances apart.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D

import android.animation.Animator
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

class CartStrip3DViewRemover(
    private val cartStrip: CartStrip3D,
    private val lottieView: ZLottieAnimationView,
    private val type: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val animator = p1 as Animator
        return when (type) {
            0 -> {
                cartStrip.binding.rightLayout.removeView(lottieView)
                Unit
            }
            else -> {
                cartStrip.binding.rightLayout.removeView(lottieView)
                Unit
            }
        }
    }
}

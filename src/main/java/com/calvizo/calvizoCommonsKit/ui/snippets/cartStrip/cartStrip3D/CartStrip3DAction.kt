/*
 * Wraps one of several CartStrip3D operations as a no-argument function, chosen by the integer
 * type given at construction. Invoke runs that operation and returns its result, or Unit when the
 * branch has nothing to return. Type 5 builds a CartStrip3DTouchListener with mode 0 instead of
 * acting, and any unlisted type builds one with mode 1.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewAnimations
import com.zomato.commons.helpers.ResourceUtils

class CartStrip3DAction(
    private val cartStrip: CartStrip3D,
    private val type: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                // With no lottie data nothing happens. Otherwise the frame container's outline is
                // taken from the rounded green drawable, measured against the container, before
                // the lottie animations are set.
                cartStrip.lottieData?.let { lottieData ->
                    cartStrip.binding.frameContainer.apply {
                        outlineProvider = CartStrip3D.DrawableOutlineProvider(
                            drawable = ResourceUtils.getDrawable(R.drawable.qd_rounded_green_with_border),
                            container = cartStrip.binding.container
                        )
                    }
                    cartStrip.setLottieAnimations(lottieData)
                }
                Unit
            }
            1 -> cartStrip.showStrip()
            2 -> cartStrip.startExitAnimation()
            3 -> {
                cartStrip.refreshStrip()
                Unit
            }
            4 -> {
                // If a strip layout transition is still running, its listener is detached and the
                // layout params are reset first. This keeps the old transition's listener from
                // firing after the entry animation starts.
                if (with(ViewAnimations) { cartStrip.stripLayoutTransition.isTransitioning() }) {
                    cartStrip.stripLayoutTransition?.removeTransitionListener(cartStrip.transitionListener)
                    cartStrip.resetLayoutParams()
                }
                cartStrip.showEntryAnimation()
                Unit
            }
            5 -> {
                CartStrip3DTouchListener(cartStrip, 0)
            }
            else -> {
                CartStrip3DTouchListener(cartStrip, 1)
            }
        }
    }
}

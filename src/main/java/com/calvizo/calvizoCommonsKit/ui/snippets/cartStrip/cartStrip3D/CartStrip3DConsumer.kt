/*
 * Wraps several one-argument CartStrip3D callbacks as a single function type. The integer type
 * chooses the branch, and the branch casts the argument to what it expects. Types 0 and 1 handle a
 * finished Animator. Types 2 to 4 bind the checkout separator icon, the ETA suffix text or the fab
 * touch listener onto a given view. Type 5 and any unlisted type restore theme colors and hide the
 * animation views.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D

import android.animation.Animator
import androidx.core.view.isVisible
import com.calvizo.base.core.customviews.textview.CalvizoIconView
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.extensions.bindIconView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.ZTextData

class CartStrip3DConsumer(
    private val cartStrip: CartStrip3D,
    private val type: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (type) {
            // Type 0 also resets the strip's layout params after dropping the finished animator;
            // type 1 only removes it from runningAnimations.
            0 -> {
                val animator = p1 as Animator
                cartStrip.runningAnimations.remove(animator)
                cartStrip.resetLayoutParams()
                Unit
            }
            1 -> {
                val animator = p1 as Animator
                cartStrip.runningAnimations.remove(animator)
                Unit
            }
            2 -> {
                val view = p1 as CalvizoIconView
                // A missing stripData or icon is passed on as null, and the fallback size is the
                // star_icon_100 dimension converted to a float.
                view.bindIconView(
                    cartStrip.stripData?.checkoutSeparatorIcon,
                    fallbackSize = ResourceUtils.getDimensionPixelSize(R.dimen.star_icon_100).toFloat()
                )
                Unit
            }
            3 -> {
                val view = p1 as CalvizoTextView
                // The ETA suffix is wrapped through ZTextData.create with the fixed value 12
                // before binding, and a null suffix is passed through.
                view.bindTextDataWithDefaults(
                    ZTextData.create(12, cartStrip.stripData?.checkoutEtaSuffixText)
                )
                Unit
            }
            4 -> {
                val mediaView = p1 as BMediaView
                // The same fab touch listener that the strip attaches when its media view inflates.
                mediaView.setOnTouchListener(cartStrip.onFab3DTouchListener)
            }
            // Type 5 and the default branch do the same work. Theme colors are reapplied before
            // both the overlay and the animation view are hidden, and the animator itself is not
            // used.
            5 -> {
                val animator = p1 as Animator
                cartStrip.applyThemeColors()
                val binding = cartStrip.binding
                binding.animationOverlay.isVisible = false
                binding.animationView.isVisible = false
                Unit
            }
            else -> {
                val animator = p1 as Animator
                cartStrip.applyThemeColors()
                val binding = cartStrip.binding
                binding.animationOverlay.isVisible = false
                binding.animationView.isVisible = false
                Unit
            }
        }
    }
}

/*
 * Single-argument callback whose integer code decides how the argument is cast and handled. Code 0
 * binds the cart data's checkout separator icon to an icon view, and 1 binds its ETA suffix text
 * to a text view. Codes 2 and 3 reset the strip and hide its animation overlay and animation view,
 * 4 removes the animator from runningAnimators, and any other code removes it and also resets
 * state.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3

import android.animation.Animator
import android.view.View
import com.calvizo.base.core.customviews.textview.CalvizoIconView
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.extensions.bindIconView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.ZTextData

class CartStripV3ViewUpdater(
    val cartStripView: CartStripV3,
    val actionType: Int
) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        val type = actionType
        if (type == 0) {
            // Each cast is unchecked, so an argument of the wrong type throws ClassCastException.
            val iconView = obj as CalvizoIconView
            val baseData = cartStripView.cartData
            iconView.bindIconView(
                baseData?.checkoutSeparatorIcon,
                null,
                ResourceUtils.getDimension(R.dimen.star_icon_100)
            )
        } else if (type == 1) {
            val textView = obj as CalvizoTextView
            val baseData = cartStripView.cartData
            textView.bindTextDataWithDefaults(
                ZTextData.create(12, baseData?.checkoutEtaSuffixText)
            )
        } else if (type == 2) {
            val animator = obj as Animator
            cartStripView.resetState()
            cartStripView.binding.animationOverlay.setVisibility(View.GONE)
            cartStripView.binding.animationView.setVisibility(View.GONE)
        } else if (type == 3) {
            val animator = obj as Animator
            cartStripView.resetState()
            cartStripView.binding.animationOverlay.setVisibility(View.GONE)
            cartStripView.binding.animationView.setVisibility(View.GONE)
        } else if (type == 4) {
            val animator = obj as Animator
            // Once removed, the animator is no longer part of the runningAnimators list that
            // CartStripV3VR passes to runAnimatorsThen.
            cartStripView.runningAnimators.remove(animator)
        } else {
            val animator = obj as Animator
            cartStripView.runningAnimators.remove(animator)
            cartStripView.resetState()
        }
    }
}

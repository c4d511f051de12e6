/*
 * Binds one child view of a cart item product card, chosen by an integer type, to the data and
 * listeners of a CartItemProductCardVH. Each instance is a plain (Any?) -> Unit function: the
 * caller passes in a view, the view is cast to the class its type expects, and holder.productData
 * is read when the function is called, not when it is built.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartItemProductCard

import android.view.ViewGroup
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.base.core.extensions.setDebouncedClickListener
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripView
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper3D
import com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe.NotifyMeView
import com.calvizo.calvizoCommonsKit.utils.extensions.bindButtonWithLoader
import com.calvizo.calvizoCommonsKit.utils.extensions.isVerticalOrientation
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * The view passed in must match type, since each branch casts without a check and a mismatch
 * throws ClassCastException.
 */
class CartItemBindingAction(private val holder: CartItemProductCardVH, private val type: Int) : (Any?) -> Unit {
    override fun invoke(currentView: Any?) {
        when (type) {
            // Shows the total MRP value in grey; a null productData or value still reaches
            // bindTextDataWithDefaults as null.
            0 -> {
                (currentView as CalvizoTextView).bindTextDataWithDefaults(
                    ZTextData.create(11, holder.productData?.totalMrpData?.value, color = R.color.sushi_grey_600)
                )
            }

            1 -> {
                (currentView as Stepper3D).interaction = CartItemProductCardVH.StepperInteractionListener(holder)
            }

            2 -> {
                (currentView as NotifyMeView).interaction = holder
            }

            3 -> {
                val quantityStepper = (currentView as ZButtonWithLoader)
                quantityStepper.button?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                // Type 2 is neither 0 nor 1, so taps take CartItemClickListener's custom CTA
                // branch.
                quantityStepper.setOnClickListener(CartItemClickListener(holder, 2))
                quantityStepper.bindButtonWithLoader(holder.productData?.bCtaData)
                holder.updateButtonState()
            }

            4 -> {
                (currentView as ZTextView).setDebouncedClickListener(1000) {
                    // Taps within 1000 ms are debounced, and a null highlights list counts as not
                    // vertical, so nothing is sent.
                    if (holder.productData?.bottomHighlights?.items?.isVerticalOrientation() == true)
                        holder.interaction?.onProductCardHighlightClicked(holder.productData?.bottomHighlights)
                }
            }

            5 -> {
                (currentView as CustomStripView).interaction = holder.interaction
            }
            else -> {
                (currentView as ZButtonWithLoader).bindButtonWithLoader(holder.productData?.bCtaData)
                // Any type outside 0 to 5 lands here, binding the CTA without type 3's click
                // listener or full-height button.
                holder.updateButtonState()
            }
        }
    }
}

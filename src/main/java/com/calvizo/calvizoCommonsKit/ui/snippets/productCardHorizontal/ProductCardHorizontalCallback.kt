/*
 * Wires a freshly inflated child view to its product card, choosing the action by the integer
 * `type` set at construction. Type 0 sets a NotifyMeView's interaction to the card, type 1 pushes
 * the card's product id into it, and any other type gives a CustomStripView the card's interaction
 * provider.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCardHorizontal

import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripView
import com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe.NotifyMeView

class ProductCardHorizontalCallback(
    val view: ProductCardHorizontalView,
    val type: Int
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (type) {
            0 -> {
                // The casts are unchecked, so an argument of another view type throws
                // ClassCastException.
                val notifyMeView = p1 as NotifyMeView
                notifyMeView.interaction = view
            }

            1 -> {
                val notifyMeView = p1 as NotifyMeView
                notifyMeView.updateProductData(
                    view.currentData?.identificationData?.id,
                    null
                )
                return
            }

            else -> {
                val customStripView = p1 as CustomStripView
                customStripView.interaction = view.interactionProvider
                return
            }
        }
    }

}

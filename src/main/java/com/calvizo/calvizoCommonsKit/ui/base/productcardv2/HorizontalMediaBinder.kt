/*
 * Binds a nullable HorizontalMediaTextContainerData to a view passed as Any?, with bindIndex
 * choosing the cast. Indices 0, 1 and 2 all call setData on a HorizontalMediaTextView, so those
 * three branches behave the same.
 */
package com.calvizo.calvizoCommonsKit.ui.base.productcardv2

import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.FlipperView
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.HorizontalMediaTextContainerData
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.views.HorizontalMediaTextView

class HorizontalMediaBinder(
    val containerData: HorizontalMediaTextContainerData?,
    val bindIndex: Int
) : Function1<Any?, Unit> {

    override fun invoke(v: Any?) {
        // Any other index, negative ones included, casts to FlipperView. A view of another class
        // makes the cast throw ClassCastException.
        when (bindIndex) {
            // BaseProductCardV2View
            0 -> {
                (v as HorizontalMediaTextView).setData(containerData)
            }
            // CartItemProductCardVH
            1 -> {
                (v as HorizontalMediaTextView).setData(containerData)
            }
            // HeaderType4View
            2 -> {
                (v as HorizontalMediaTextView).setData(containerData)
            }
            else -> FlipperView.applyData(v as FlipperView, containerData)

        }
    }

}

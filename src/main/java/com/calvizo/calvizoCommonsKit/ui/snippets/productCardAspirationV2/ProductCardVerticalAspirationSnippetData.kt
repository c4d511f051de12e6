/*
 * Holds the data for a vertical aspiration product card: the base card data plus an optional image
 * height factor, and checks that report the card as invalid when required fields are missing.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCardAspirationV2

import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardDataV2

class ProductCardVerticalAspirationSnippetData(
    val imageHeightFactor: Float? = null
) : BaseProductCardDataV2() {

    /**
     * The getter ignores the stored field and reads animationType alone, so it is true when
     * animationType is null or NONE.
     */
    override var shouldRemoveStateListAnimator: Boolean = false
        get() = animationType == null || animationType == AnimationType.NONE
        set(value) {
            field = value
        }

    /**
     * An empty list means the data is valid. Each check adds its own message, so one list can
     * report both problems.
     */
    override fun getInvalidDataMessages(): List<String> {
        return listOfNotNull(
            getVerificationFailureMessage("Media container item is null or empty")
                .takeIf { bgConfig?.media?.mediaData == null },
            getVerificationFailureMessage("Price is null")
                .takeIf { pricingInfo?.price?.text == null },
        )
    }
}

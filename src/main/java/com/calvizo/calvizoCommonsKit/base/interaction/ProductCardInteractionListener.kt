/*
 * Callback through which product card UI reports user interactions: item clicks, adding and
 * removing the product, the stepper form field, carousel page changes, notify-me, icons, promo
 * text and custom buttons. Each callback receives the card's data.
 */
package com.calvizo.calvizoCommonsKit.base.interaction

import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ProductCardInteractionListener {
    fun onTypeBaseProductCardItemClicked(baseProductCardData: BaseProductCardData?)
    /**
     * Adding and removing also pass a nullable list of action items.
     */
    fun onTypeBaseProductCardProductAdded(baseProductCardData: BaseProductCardData?, actions: List<ActionItemData>?)
    fun onTypeBaseProductCardProductRemoved(baseProductCardData: BaseProductCardData?, actions: List<ActionItemData>?)
    fun handleStepperFormField(baseProductCardData: BaseProductCardData?)
    fun onTypeBaseProductCardDisabledProductAdded(baseProductCardData: BaseProductCardData?)
    fun onTypeBaseProductCardCarouselPageSelected(baseProductCardData: BaseProductCardData?)
    fun onTypeBaseProductCardNotifyMeClicked(baseProductCardData: BaseProductCardData?)
    fun onTypeBaseProductCardTopRightSelectableIconClicked(baseProductCardData: BaseProductCardData?)
    /**
     * This is the only callback whose card data cannot be null.
     */
    fun onTypeBaseProductCardCustomButtonClicked(baseProductCardData: BaseProductCardData)

    fun onTypeBaseProductCardPromoOfferTextClicked(baseProductCardData: BaseProductCardData?)
    fun onTypeBaseProductCardTopRightIconClicked(baseProductCardData: BaseProductCardData?)
}

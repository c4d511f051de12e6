/*
 * Callback contract through which a product card reports user events to its host: item clicks,
 * carousel page changes, adding and removing items, notify-me, promo text and button taps. Several
 * callbacks also receive the list of actions tied to that event.
 */
package com.calvizo.calvizoCommonsKit.ui.base.productcardv2.interactions

import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardDataV2
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ProductCardV2Listener {
    fun onTypeBaseProductCardV2ItemClicked(data: BaseProductCardDataV2?, actions: List<ActionItemData>?)

    fun onTypeBaseProductCardV2CarouselPageSelected(data: BaseProductCardDataV2?)

    fun onTypeBaseProductCardV2TopRightSelectableIconClicked(data: BaseProductCardDataV2?)

    fun onTypeBaseProductCardV2ProductAdded(data: BaseProductCardDataV2?, actions: List<ActionItemData>?)

    fun onTypeBaseProductCardV2ProductRemoved(data: BaseProductCardDataV2?, actions: List<ActionItemData>?)

    fun onTypeBaseProductCardV2DisabledProductAdded(data: BaseProductCardDataV2?)

    fun onTypeBaseProductCardV2BottomButton(data: BaseProductCardDataV2?)

    fun onTypeBaseProductCardV2NotifyMeClicked(data: BaseProductCardDataV2?, actions: List<ActionItemData>?)

    fun onTypeBaseProductCardV2PromoOfferTextClicked(data: BaseProductCardDataV2?)

    /**
     * Unlike every other callback here, this one takes non-null card data, so callers must resolve
     * the data before invoking it.
     */
    fun onTypeBaseProductCardV2CustomButtonClicked(baseProductCardData: BaseProductCardDataV2)
}

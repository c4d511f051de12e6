/*
 * Callbacks a custom slider card uses to report animation start and end, item add and remove,
 * disabled and image clicks, lock errors, scroll progress and promotion widget display.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard

import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.HorizontalProductItemData

interface CustomSliderCardInteraction {
    fun onTypeCustomCartAnimationStart()

    fun onTypeCustomCartAnimationEnd()

    fun onTypeCustomCartItemAdded(item: HorizontalProductItemData?)

    fun onTypeCustomCartItemRemoved(item: HorizontalProductItemData?)

    fun onTypeCustomCartItemDisabledClicked(item: HorizontalProductItemData?)

    fun onTypeCustomCartItemImageClicked(item: HorizontalProductItemData?)

    /**
     * The error message is never null, while the item may be.
     */
    fun onTypeCustomCartItemLocked(item: HorizontalProductItemData?, errorMessage: String)

    fun onTypeCustomCartSliderProgress(scrollProgress: Float)

    fun onPromotionWidgetAnimationShown(promotionId: String?)
}

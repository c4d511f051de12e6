/*
 * Callbacks a cart item product card sends to its host screen.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartItemProductCard

import com.calvizo.calvizoCommonsKit.base.interaction.ProductCardInteractionListener
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripView
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.HorizontalMediaTextContainerData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Also extending the custom strip listener lets one implementation serve both the card and its
 * embedded CustomStripView.
 */
interface CartItemProductCardInteraction : ProductCardInteractionListener, CustomStripView.CustomStripInteractionListener {

    /**
     * Both arguments are nullable, so implementations must accept missing card data or actions.
     */
    fun onTypeBaseProductCardNotifyMeClicked(data: CartItemProductCardData?, actionItemData: List<ActionItemData>?)

    /** A tap on the card's bottom highlights when they are laid out vertically. */
    fun onProductCardHighlightClicked(data: HorizontalMediaTextContainerData?)
}

package com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery

import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Clicks of a cart delivery instruction snippet: one of its buttons (with that button's click
 * action) or the snippet itself.
 */
interface CartDeliveryInteraction {
    fun onCartDeliveryInstructionButtonClicked(data: CartDeliveryInstructionData, clickAction: ActionItemData?)

    fun onCartDeliveryInstructionSnippetClicked(data: CartDeliveryInstructionData)
}

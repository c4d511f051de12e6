/*
 * Payload for adding an item to the cart, which Gson reads from cart_item, click_action and
 * secondary_click_actions; every field is nullable and defaults to null.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.models

import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider

import java.io.Serializable

data class AddItemToCartActionData(
    @SerializedName("cart_item") @Expose val cartItemUiData: CartItemUiData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
) : Serializable, AccessibleItem, SecondaryActionsProvider {
  /**
   * A constant tag computed on each read; it has no backing field, so Gson leaves it out when it
   * serializes the object.
   */
  val type: String
    get() = "add_item_to_cart"
}

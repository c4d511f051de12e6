/*
 * Describes a remove-from-cart action: the cart item, a count type and fallback actions, read by
 * Gson from snake_case keys.
 */
package com.calvizo.calvizoCommonsKit.cart.actions

import com.calvizo.calvizoCommonsKit.base.SharedElementProvider
import com.calvizo.calvizoCommonsKit.base.action.interfaces.Curator
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.calvizoCommonsKit.models.product.CountType
import com.calvizo.calvizoCommonsKit.utils.extensions.curateActions
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class RfcActionData(
    @Expose @SerializedName("cart_item") val cartItemUiData: CartItemUiData? = null,
    @Expose @SerializedName("count_type") val countType: CountType? = null,
    @Expose @SerializedName("fallback_actions") val fallbackActions: List<ActionItemData>? = null
) : Serializable, Curator<RfcActionData> {

    /**
     * A getter with no backing field, so the type is constant and not part of the stored state.
     */
    val type: String get() = "remove_from_cart"

    /**
     * Returns a copy in which only fallbackActions are replaced by curateActions with the given
     * provider; the cart item and count type are carried over.
     */
    override fun curate(transitionProvider: SharedElementProvider): RfcActionData =
        copy(
            fallbackActions = curateActions(fallbackActions, transitionProvider)
        )
}

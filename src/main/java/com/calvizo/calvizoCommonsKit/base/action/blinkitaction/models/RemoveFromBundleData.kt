/*
 * Payload for removing a cart item from a bundle offer. The offer id, the cart item and its count
 * type are read from JSON. The item's position in its parent view comes from ParentPositionSetter.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.base.action.interfaces.ParentPositionSetter
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.calvizoCommonsKit.models.product.CountType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RemoveFromBundleData(
    @Expose @SerializedName("offer_id") val offerId: String? = null,
    @Expose @SerializedName("cart_item") val cartItemUiData: CartItemUiData? = null,
    @SerializedName("count_type")
    @Expose
    val countType: CountType? = null,
): Serializable, ParentPositionSetter {
    /**
     * Declared in the body rather than the constructor, so equals, hashCode, copy and toString
     * ignore it. It starts as null and is set afterwards through the interface.
     */
    override var viewPositionInParent: Int? = null
}

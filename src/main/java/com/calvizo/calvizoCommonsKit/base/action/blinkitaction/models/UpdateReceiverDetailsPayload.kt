/*
 * Carries a receiver-detail update that Gson fills from the JSON keys identity, receiver_detail,
 * state and cart_item_ui_data; every property defaults to null when its key is absent.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.calvizoCommonsKit.cart.models.ReceiverDetail
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import java.io.Serializable

/**
 * Only identificationData is mutable, because it overrides the IdentificationDataHolder member;
 * the other three properties are fixed after construction.
 */
data class UpdateReceiverDetailsPayload(
    @Expose @SerializedName("identity") override var identificationData: IdentificationData? = null,
    @Expose @SerializedName("receiver_detail") val receiverDetail: ReceiverDetail? = null,
    @Expose @SerializedName("state") val state: String? = null,
    @Expose @SerializedName("cart_item_ui_data") val cartItemUiData: CartItemUiData? = null) : Serializable, IdentificationDataHolder

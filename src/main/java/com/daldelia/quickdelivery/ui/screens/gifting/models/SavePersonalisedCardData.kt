/*
 * Serializable Gson wrapper for one cart item under the "item" key; it is null when no item is
 * set.
 */
package com.daldelia.quickdelivery.ui.screens.gifting.models

import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SavePersonalisedCardData(

    @SerializedName("item")
    @Expose
    val item: CartItemUiData? = null

) : Serializable

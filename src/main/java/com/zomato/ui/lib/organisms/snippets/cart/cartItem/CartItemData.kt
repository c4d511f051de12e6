/*
 * Cart item model read by Gson, holding an id, a count and groups that contain further items.
 */
package com.zomato.ui.lib.organisms.snippets.cart.cartItem

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Every field is nullable, so a JSON object that lacks a key still parses.
 */
data class CartItemData(
    @SerializedName("id") @Expose
    val id: String? = null,

    @SerializedName("quantity") @Expose
    val quantity: Int? = null,

    @SerializedName("groups") @Expose
    val groups: ArrayList<CartItemGroupData>? = null
) : UniversalRvData, Serializable

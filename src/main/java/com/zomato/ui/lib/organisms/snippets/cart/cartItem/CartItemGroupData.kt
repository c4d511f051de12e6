/*
 * Gson model for a group of cart items under one id.
 */
package com.zomato.ui.lib.organisms.snippets.cart.cartItem

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Its items can hold groups again, so the nesting has no fixed depth.
 */
data class CartItemGroupData(
    @SerializedName("id") @Expose
    val id: String? = null,

    @SerializedName("items") @Expose
    val items: ArrayList<CartItemData>? = null
) : UniversalRvData, Serializable

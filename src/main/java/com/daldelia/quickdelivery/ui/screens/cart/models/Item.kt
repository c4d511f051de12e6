/*
 * Holds one cart line mapped to and from JSON, with each property tied to a snake_case key by
 * SerializedName. Every property is nullable and defaults to null, so a key missing from the
 * payload leaves that property null, and callers must null-check before use.
 */
package com.daldelia.quickdelivery.ui.screens.cart.models

import com.calvizo.calvizoCommonsKit.cart.models.Attributes
import com.calvizo.calvizoCommonsKit.cart.models.CartType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only meta and imageUrl are var. Data class equals and hashCode cover every constructor property,
 * so changing either one after the item is stored in a HashSet, or used as a map key, changes its
 * hash and can make it unfindable.
 */
data class Item(

        @Expose
        @SerializedName("product_id")
        val productId: String? = null,

        @Expose
        @SerializedName("quantity")
        val quantity: Int? = null,

        @Expose
        @SerializedName("meta")
        var meta: String? = null,

        @Expose
        @SerializedName("product_name")
        val productName: String? = null,

        @Expose
        @SerializedName("price")
        val price: Double? = null,

        @Expose
        @SerializedName("mrp")
        val mrp: Double? = null,

        @Expose
        @SerializedName("unit")
        val unit: String? = null,

        @Expose
        @SerializedName("inventory")
        val inventory: Int? = null,

        @Expose
        @SerializedName("image_url")
        var imageUrl: String? = null,

        @Expose
        @SerializedName("merchant_type")
        val merchantType: String? = null,

        @Expose
        @SerializedName("group_id")
        val groupId: Int? = null,

        @Expose
        @SerializedName("cart_type")
        val cartType: CartType? = null,

        @Expose
        @SerializedName("merchant_id")
        val merchantId: Int? = null,

        @Expose
        @SerializedName("unavailable_quantity")
        val unavailableQuantity: Int? = null,

        @Expose
        @SerializedName("attributes")
        val attributes: Attributes? = null

) : Serializable

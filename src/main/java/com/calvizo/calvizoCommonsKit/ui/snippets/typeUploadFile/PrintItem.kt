/*
 * Describes one printable cart line: its quantity, prices, stock, cart type and file details. It
 * is mapped from snake_case JSON keys for Gson and is Serializable, so it can be carried inside
 * PrintConfig.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile

import com.calvizo.calvizoCommonsKit.cart.models.CartType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only quantity and thumbnailUrl are var, so they can change after parsing. Because this is a data
 * class, changing them also changes the results of equals and hashCode.
 */
data class PrintItem(
    @SerializedName("quantity")
    @Expose
    var quantity: Int? = null,
    @SerializedName("price")
    @Expose
    val price: Double? = null,
    @SerializedName("file_name")
    @Expose
    val fileName: String? = null,
    @SerializedName("mrp")
    @Expose
    val mrp: Double? = null,
    @SerializedName("unit")
    @Expose
    val unit: String? = null,
    @SerializedName("inventory")
    @Expose
    val inventory: Int? = null,
    @SerializedName("thumbnail_url")
    @Expose
    var thumbnailUrl: String? = null,
    @SerializedName("merchant_type")
    @Expose
    val merchantType: String? = null,
    @SerializedName("unavailable_quantity")
    @Expose
    val unavailableQuantity: Int? = null,
    @SerializedName("cart_type")
    @Expose
    val cartType: CartType? = null,
    @SerializedName("product_id")
    @Expose
    val productId: Int? = null
) : Serializable

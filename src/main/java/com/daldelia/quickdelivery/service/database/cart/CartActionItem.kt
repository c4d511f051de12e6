/*
 * Wraps an optional product for Gson and Java serialization; Gson maps it to the JSON key
 * "product".
 */
package com.daldelia.quickdelivery.service.database.cart

import com.calvizo.calvizoCommonsKit.models.product.Product
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CartActionItem(
    @SerializedName("product")
    @Expose
    val product: Product? = null
) : Serializable

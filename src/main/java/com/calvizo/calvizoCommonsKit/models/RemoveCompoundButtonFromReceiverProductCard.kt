/*
 * Carries the product id of a receiver product card, read from "product_id", and is null when that
 * key is absent.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RemoveCompoundButtonFromReceiverProductCard(
    @SerializedName("product_id") @Expose val productId: Int? = null
) : Serializable

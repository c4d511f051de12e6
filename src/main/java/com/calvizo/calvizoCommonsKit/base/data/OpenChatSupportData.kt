/*
 * Groups optional string identifiers for opening chat support, each mapped to a snake_case JSON
 * key.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike the neighbouring models it does not implement Serializable; every field is a nullable
 * String defaulting to null.
 */
data class OpenChatSupportData(
    @SerializedName("order_id")
    @Expose
    val orderId: String? = null,
    @SerializedName("cart_id")
    @Expose
    val cartId: String? = null,
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("source")
    @Expose
    val source: String? = null,
)

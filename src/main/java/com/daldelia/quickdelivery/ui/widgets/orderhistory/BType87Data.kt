/*
 * Models one order's widget payload, filled by Gson from snake_case JSON keys that differ from the
 * camelCase property names. Every field is nullable and defaults to null, so a key missing from
 * the JSON leaves that property null. The nested Status type is also Serializable, so the whole
 * payload can go through Java serialization.
 */
package com.daldelia.quickdelivery.ui.widgets.orderhistory

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BType87Data(
    @SerializedName("cart_id")
    @Expose
    val cartId: String? = null,

    @SerializedName("checkout_time")
    @Expose
    val checkoutTime: String? = null,

    @SerializedName("hash_id")
    @Expose
    val hashId: String? = null,

    @SerializedName("id")
    @Expose
    val id: Int? = null,

    @SerializedName("item_text")
    @Expose
    val itemText: String? = null,

    @SerializedName("order_amount")
    @Expose
    val orderAmount: String? = null,

    @SerializedName("status")
    @Expose
    val status: Status? = null,

    @SerializedName("deeplink")
    @Expose
    val orderDetailDeeplink: String? = null,

    @SerializedName("cta_title")
    @Expose
    val ctaTitle: String? = null
) : BaseWidgetData(), Serializable {
    /**
     * Status carries its own id and a string status, separate from the order's id.
     */
    data class Status(
        @SerializedName("id")
        @Expose
        val id: Int? = null,

        @SerializedName("message")
        @Expose
        val message: String? = null,

        @SerializedName("status")
        @Expose
        val status: String? = null
    ) : Serializable
}

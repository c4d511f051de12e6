/*
 * Holds a notify-me record with user_id, id, merchant_id and product_id keys. Each id defaults to
 * 0 rather than null when its key is absent, and only productId can be reassigned.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NotifyMeDataModel(

    @SerializedName("user_id") @Expose val userId: Long? = 0,

    @SerializedName("id") @Expose val id: Long? = 0,

    @SerializedName("merchant_id") @Expose val merchantId: Long? = 0,

    @SerializedName("product_id") @Expose var productId: Long? = 0
) : Serializable

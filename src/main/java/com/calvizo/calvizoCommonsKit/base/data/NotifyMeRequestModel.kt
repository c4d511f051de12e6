/*
 * Holds product, merchant and address ids; address_id is an Int while the others are Long. All
 * three default to null, and Gson's default settings leave null fields out of the JSON it writes.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NotifyMeRequestModel(

    @SerializedName("product_id") @Expose val productId: Long? = null,

    @SerializedName("merchant_id") @Expose val merchantId: Long? = null,

    @SerializedName("address_id") @Expose val addressId: Int? = null
) : Serializable

/*
 * Identifies a merchant and a product by strings mapped to the merchant_id, merchant_type and
 * product_id JSON keys. All three are nullable.
 */
package com.calvizo.calvizoCommonsKit.ui.base.productcardv2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MetaData(
    @SerializedName("merchant_id") @Expose val merchantId: String? = null,
    @SerializedName("merchant_type") @Expose val merchantType: String? = null,
    @SerializedName("product_id") @Expose val productId: String? = null,
): Serializable

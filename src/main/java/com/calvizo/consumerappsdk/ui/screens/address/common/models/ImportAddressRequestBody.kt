/*
 * Request payload with addresses and total_address_count; both are required constructor arguments
 * with no defaults.
 */
package com.calvizo.consumerappsdk.ui.screens.address.common.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImportAddressRequestBody(
    @SerializedName("addresses")
    @Expose
    val selectedZomatoAddresses: List<AddressRequestBody>,

    @SerializedName("total_address_count")
    @Expose
    val totalSuccessfulImported: Int
) : Serializable

/*
 * Request body that sends one address id as a string under the JSON key "address_id".
 */
package com.calvizo.consumerappsdk.ui.screens.address.common.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ShareAddressRequestBody(
    @SerializedName("address_id") @Expose val addressId: String
): Serializable

/*
 * Models a submit reply read by Gson: success flag, message, actions and the returned address ids,
 * which may contain nulls.
 */
package com.calvizo.consumerappsdk.ui.screens.address.common.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

import java.io.Serializable

data class SubmitZAddressResponse(
    @SerializedName("success") @Expose val success: Boolean? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("actions") @Expose val actions: List<ActionItemData> = mutableListOf(),
    @SerializedName("address_ids") @Expose val addressIds: List<Long?> = mutableListOf(),
) : Serializable

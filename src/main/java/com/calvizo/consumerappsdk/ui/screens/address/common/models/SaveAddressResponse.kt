/*
 * Models the save-address reply read by Gson: success flag, message, saved address and follow-up
 * actions, all nullable, and the action list may itself hold null entries.
 */
package com.calvizo.consumerappsdk.ui.screens.address.common.models

import com.calvizo.calvizoCommonsKit.base.data.Address
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

import java.io.Serializable

data class SaveAddressResponse(
    @SerializedName("success") @Expose val success: Boolean? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("data") @Expose val address: Address? = null,
    @SerializedName("actions") @Expose val actions: List<ActionItemData?>? = null
) : Serializable

/*
 * Action data holding one temporary id, read from the JSON key "temp_id".
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * The default gives "PlaceHolder" when the key is missing, but an explicit JSON null stores null.
 */
data class SaveAddressActionData(
    @Expose @SerializedName("temp_id") val tempId: String? = "PlaceHolder"
    ): ActionData

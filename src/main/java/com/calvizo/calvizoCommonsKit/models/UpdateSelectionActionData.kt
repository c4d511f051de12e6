/*
 * Pairs a prefix_id string with the identity of the selected item; both are optional and are read
 * from JSON through Gson.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import java.io.Serializable

data class UpdateSelectionActionData(
    @SerializedName("prefix_id") @Expose val prefixId: String? = null,
    @SerializedName("selected_id") @Expose val selectedId: IdentificationData? = null
) : Serializable

/*
 * Holds the action list from an app-data response, read by Gson from the "actions" key. The list
 * stays null when the key is absent.
 */
package com.daldelia.quickdelivery.ui.base.payments.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class AppDataResponseModel(
    @SerializedName("actions")
    @Expose
    val actions: List<ActionItemData>? = null
) : Serializable

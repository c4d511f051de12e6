package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/**
 * An "add or remove donation" action, read by Gson: the id of the donation snippet on the page
 * that the action updates.
 */
data class AddRemoveDonationData(
    @Expose @SerializedName("id") val id: String? = null
) : ActionData, Serializable

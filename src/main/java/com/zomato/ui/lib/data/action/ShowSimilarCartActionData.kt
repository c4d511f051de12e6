/*
 * Adds a follow-up action from "secondary_click_action" and a nullable "delay" to whatever
 * ApiCallActionData already holds.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

data class ShowSimilarCartActionData(
    @SerializedName("secondary_click_action") @Expose val secondaryClickAction: ActionItemData? = null,
    @SerializedName("delay") @Expose val delay: Long? = null
) : ApiCallActionData(), Serializable

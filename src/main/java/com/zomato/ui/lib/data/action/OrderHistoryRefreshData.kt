/*
 * Action payload for an order history refresh, holding a postback string and a nullable flag for
 * whether the auto-suggest page should also refresh.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

data class OrderHistoryRefreshData(
    @Expose @SerializedName("postback_params") val postbackParams: String? = null,
    @Expose @SerializedName("should_refresh_auto_suggest_page") val shouldRefreshAutoSuggestPage: Boolean? = null
) : Serializable, ActionData

/*
 * Action payload holding only the postback_params string, kept as raw text and null when absent.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class CollectCouponData(
    @Expose @SerializedName("postback_params") val postbackParams: String? = null
) : ActionData

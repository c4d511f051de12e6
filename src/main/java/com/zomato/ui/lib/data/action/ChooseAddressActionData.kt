/*
 * Action payload carrying an optional Int resId and the change_location_app_wide flag, both null
 * when missing from the JSON.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class ChooseAddressActionData(
    @Expose @SerializedName("res_id") val resId: Int? = null,
    @Expose @SerializedName("change_location_app_wide") val changeLocationAppWide: Boolean? = null
) : ActionData

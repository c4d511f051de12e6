/*
 * Carries the action data for a home-location click as four optional strings, each mapped from its
 * own JSON key.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * Params and navigate_home_params stay raw strings; this class does no parsing of them.
 */
data class OpenHomeLocationClickActionData(
    @SerializedName("location") @Expose val zomatoLocation: String? = null,
    @SerializedName("address") @Expose val address: String? = null,
    @SerializedName("params") @Expose val locationObjectParams: String? = null,
    @SerializedName("navigate_home_params") @Expose val navigateHomeParams: String? = null
) : ActionData

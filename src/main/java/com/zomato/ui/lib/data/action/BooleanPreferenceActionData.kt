/*
 * Pairs a preference key with a Boolean value, filling the two properties BasePreferenceActionData
 * declares; both stay null when absent.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BooleanPreferenceActionData(
    @Expose @SerializedName("key") override val key: String? = null,
    @Expose @SerializedName("value") override val value: Boolean? = null
) : BasePreferenceActionData

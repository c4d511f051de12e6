/*
 * Action payload holding a type, an optional refresh flag, a flow type and nested page data;
 * page_custom_data goes through PageCustomData's adapter, so only search pages carry a parsed
 * payload.
 */
package com.zomato.android.zcommons.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class UpdateThemeActionData(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("should_refresh") val shouldRefresh: Boolean? = null,
    @Expose @SerializedName("flow_type") val flowType: String? = null,
    @Expose @SerializedName("page_custom_data") val pageCustomData: PageCustomData? = null
) : ActionData

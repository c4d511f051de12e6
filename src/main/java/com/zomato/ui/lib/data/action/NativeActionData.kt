package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An action that the page handles in its own code rather than through the click-action resolver:
 * its [type] (for example "balance_updated") and the postback params to pass on with it.
 */
data class NativeActionData(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("postback_params") val postbackParams: String? = null,
) : Serializable

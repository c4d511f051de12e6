/*
 * Carries cart refresh parameters that Gson reads from the JSON keys from_service, context and
 * post_params; all three are mutable, nullable and default to null.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RefreshCartParamsData(
    @SerializedName("from_service")
    @Expose
    var fromServiceType: String? = null,

    @SerializedName("context")
    @Expose
    var contextType: String? = null,

    @SerializedName("post_params")
    @Expose
    var postParams: String? = null
) : Serializable

/*
 * Pairs request parameters with a response key name. Gson reads it from snake_case JSON keys, and
 * it is Java-Serializable.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions

import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ApiParamsMapping(
    @SerializedName("api_params")
    @Expose
    val apiParams: ApiParams? = null,
    @SerializedName("response_key")
    @Expose
    val responseKey: String? = null
) : Serializable

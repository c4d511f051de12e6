/*
 * Serializable Gson model of a full page response: a success flag, a main response, a separate
 * empty-state response and postback parameters, all nullable, with JSON keys kept in companion
 * constants.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.data.models

import com.calvizo.commonWidgetizedUiKit.models.page.response.success.CwResponse
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CwBasePageResponse(
    @SerializedName(IS_SUCCESS)
    @Expose
    val isSuccess: Boolean? = null,
    @SerializedName(RESPONSE)
    @Expose
    val response: CwResponse? = null,
    @SerializedName(EMPTY_RESPONSE)
    @Expose
    val emptyResponse: CwResponse? = null,
    @SerializedName(POSTBACK_PARAMS)
    @Expose
    val postbackParams: Map<String, JsonElement>? = null
) : Serializable {
    companion object {
        const val IS_SUCCESS = "is_success"
        const val RESPONSE = "response"
        const val EMPTY_RESPONSE = "empty_response"
        const val POSTBACK_PARAMS = "postback_params"
    }
}

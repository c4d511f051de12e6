/*
 * Serializable request body that sends an optional string-to-string map under the postback_params
 * key, with the key kept in one constant.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CwBasePageRequestBody(
    @SerializedName(POSTBACK_PARAMS)
    @Expose
    val postbackParams: Map<String, String>? = null,
) : Serializable {
    companion object {
        const val POSTBACK_PARAMS = "postback_params"
    }
}

/*
 * Serializable Gson model pairing a list of ApiParamsMapping entries with a map from string keys
 * to FallbackResponse values.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SaveFallbackResponseAction(
    @SerializedName("api_params_mapping")
    @Expose
    val apiParamsMapping: List<ApiParamsMapping>? = null,

    @SerializedName("response_map")
    @Expose
    val responseMap: HashMap<String, FallbackResponse>? = null
) : Serializable

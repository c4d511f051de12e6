/*
 * Carries optional API parameters read by Gson from the "api_params" key, and its factory wraps
 * them into a generic action item of type "update_search_api_params".
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class UpdateSearchApiParamsActionData(
    @Expose @SerializedName("api_params") val apiParams: ApiParams? = null
) : Serializable {
    companion object {
        /**
         * Null params are passed through as is, so the payload then holds no parameters.
         */
        fun create(params: ApiParams?): ActionItemData {
            return ActionItemData(
                "update_search_api_params",
                UpdateSearchApiParamsActionData(params)
            )
        }
    }
}

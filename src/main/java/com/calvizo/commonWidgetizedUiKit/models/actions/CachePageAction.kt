/*
 * Carries request parameters and a page response together, read from JSON through Gson. These are
 * the same two inputs that CwInitCallback.cachePage takes.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions

import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CachePageAction(
    @SerializedName("api_params")
    @Expose
    val apiParams: ApiParams? = null,
    @SerializedName("response")
    @Expose
    val response: CwBasePageResponse? = null
) : Serializable

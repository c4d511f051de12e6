/*
 * Describes a change of page uri, with optional api params, a loader flag that defaults to false,
 * a shimmer id and a fetch flag.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import androidx.annotation.Keep
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class ChangePageUriActionData(
    @Expose
    @SerializedName(API_PARAMS)
    val apiParams: ApiParams? = null,
    @Expose
    @SerializedName(SHOW_LOADER)
    val showLoader: Boolean? = false,
    @Expose
    @SerializedName(SHIMMER_ID)
    val shimmerId: String? = null,
    @Expose
    @SerializedName(SHOULD_FETCH_DATA)
    val shouldFetchData: Boolean? = null,
    @Expose
    @SerializedName(URI)
    val uri: String? = null,
) : Serializable {
    companion object {
        const val URI = "uri"
        const val SHOW_LOADER = "show_loader"
        const val SHIMMER_ID = "shimmer_id"
        const val API_PARAMS = "api_params"
        const val SHOULD_FETCH_DATA = "should_fetch_data"
    }
}

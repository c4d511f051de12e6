/*
 * Holds the server-sent data for loading the next page of a list, which Gson fills through the
 * serialized names. Next-page requests are built from nextApiParams or nextUrl and passed through
 * the helper from the CommonsKitConfig callback. The result is then returned either as params or
 * as a full URL.
 */
package com.calvizo.calvizoCommonsKit.models

import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.utils.UrlUtils
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import java.io.Serializable

data class Pagination(
    @Expose @SerializedName("next_url") val nextUrl: String? = null,
    @Expose @SerializedName("next_api_params") val nextApiParams: ApiParams? = null,
    @Expose @SerializedName("postback_params") val postbackParams: Map<String, JsonElement>? = null,
    @Expose @SerializedName("loader") val loaderData: LoadingErrorOverlayDataType? = null
): Serializable{

    // Falls back to a plain ApiParams built from nextUrl when nextApiParams has no url
    fun resolveNextApiParams(): ApiParams? {
        // Each call gets the helper from CommonsKitConfig, so the result depends on the callback
        // configured there.
        return CommonsKitConfig.calvizoCommonsKitCallback.getCommonHelper().mapParams(
            nextApiParams?.takeIf { !it.url.isNullOrEmpty() } ?: ApiParams(nextUrl)
        )
    }

    fun getNextPageApiParams(): ApiParams {
        // Non-null variant: if mapping yields null, unmapped params from nextUrl are returned,
        // even when nextUrl is null.
        return resolveNextApiParams() ?: ApiParams(nextUrl)
    }

    fun getNextPageUrl(): String? {
        return UrlUtils.buildFullUrl(resolveNextApiParams())
    }
}

/*
 * Models a page-caching action that Gson parses from JSON. It pairs the key data identifying a
 * cached page with the page response to store under that key. Exposing the response through
 * ICwPageResponseHolder lets code that works with that interface read it without knowing this
 * class.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions

import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.Pagination
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwPageResponseWrapper
import com.calvizo.commonWidgetizedUiKit.models.page.response.interfaces.ICwPageResponseHolder
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CachePageActionV2(
    @SerializedName("cache_key_data")
    @Expose
    val cacheKeyData: CacheKeyData? = null,
    @SerializedName("response")
    @Expose
    override val response: CwPageResponseWrapper? = null
): Serializable, ICwPageResponseHolder {

    /**
     * Groups the request inputs that form the cache key. Postback values stay as raw JsonElement
     * trees, so any JSON shape passes through unparsed.
     */
    data class CacheKeyData(
        @SerializedName("api_params")
        @Expose
        val apiParams: ApiParams? = null,
        @SerializedName("pagination")
        @Expose
        val pagination: Pagination? = null,
        @SerializedName("postback_params")
        @Expose
        val postbackParams: Map<String, JsonElement>? = null
    ): Serializable
}

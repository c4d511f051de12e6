/*
 * Serializable Gson model for the compressed form of a page response: an encoded value under
 * encoded_value and cache configuration under cache_config, both optional.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.data.models

import com.calvizo.commonWidgetizedUiKit.models.page.response.success.config.cache.CwCacheConfig
import com.calvizo.commonWidgetizedUiKit.models.valuemodels.CompressedCwPageResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CompressedCwBasePageResponse(
    @Expose
    @SerializedName("encoded_value")
    val encodedValue: CompressedCwPageResponse? = null,
    @Expose
    @SerializedName("cache_config")
    val cacheConfig: CwCacheConfig? = null
): Serializable

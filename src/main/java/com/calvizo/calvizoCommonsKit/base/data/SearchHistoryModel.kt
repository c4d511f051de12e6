/*
 * Records one search-history entry that Gson maps from snake_case JSON keys and that Java
 * serialization can carry.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, and only timestamp is var, so it alone can be replaced on an
 * existing entry.
 */
data class SearchHistoryModel(
    @SerializedName("type") @Expose val searchType: String? = null,
    @SerializedName("keyword") @Expose val keyword: String? = null,
    @SerializedName("timestamp") @Expose var timestamp: Long? = null,
    @SerializedName("image_url") @Expose val imageUrl: String? = null,
    @SerializedName("api_params") @Expose val apiParams: ApiParams? = null
) : Serializable

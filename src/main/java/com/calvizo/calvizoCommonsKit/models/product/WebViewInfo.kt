/*
 * Gson-mapped, Java-serializable pair of a page URL and a thumbnail URL.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both fields stay null when they are absent from the JSON.
 */
data class WebViewInfo(
    @SerializedName("thumbnail_url") @Expose
    val thumbnailUrl: String? = null,
    @SerializedName("url") @Expose
    val url: String? = null
) : Serializable

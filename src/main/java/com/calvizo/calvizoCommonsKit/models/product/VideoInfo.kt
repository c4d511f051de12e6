/*
 * Gson-mapped, Java-serializable video record with a URL, a thumbnail URL and an aspect ratio.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each field stays null when its JSON key is absent.
 */
data class VideoInfo(
    @SerializedName("aspect_ratio") @Expose
    val aspectRatio: Float? = null,
    @SerializedName("thumbnail_url") @Expose
    val thumbnailUrl: String? = null,
    @SerializedName("url") @Expose
    val url: String? = null
) : Serializable

package com.zomato.ui.atomiclib.data.interfaces

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Radius of each corner of a snippet's card, in dp; null keeps that corner's default.
 */
data class SnippetCornerRadiusData(
    @SerializedName("top_left")
    @Expose
    val topLeftRadius: Float? = null,
    @SerializedName("top_right")
    @Expose
    val topRightRadius: Float? = null,
    @SerializedName("bottom_left")
    @Expose
    val bottomLeftRadius: Float? = null,
    @SerializedName("bottom_right")
    @Expose
    val bottomRightRadius: Float? = null
) : Serializable

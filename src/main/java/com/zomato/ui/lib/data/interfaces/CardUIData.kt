/*
 * Holds optional card styling values (corner radius, elevation, stroke width and top and bottom
 * padding), read from JSON by Gson.
 */
package com.zomato.ui.lib.data.interfaces

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field defaults to null, and elevation and strokeWidth can be changed after parsing.
 */
data class CardUIData(
    @Expose @SerializedName("radius") val radius: Float? = null,
    @Expose @SerializedName("elevation") var elevation: Float? = null,
    @Expose @SerializedName("stroke_width") var strokeWidth: Float? = null,
    @Expose @SerializedName("bottom_padding") val bottomPadding: Float? = null,
    @Expose @SerializedName("top_padding") val topPadding: Float? = null,
    ) : Serializable {}

/*
 * Holds a snippet's background: nullable Float top and bottom corner radii and a colour, read from
 * "top_radius", "bottom_radius" and "bg_color".
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SnippetBackgroundConfigData(
    @SerializedName("bottom_radius")
    @Expose
    val bottomRadius: Float? = null,
    @SerializedName("top_radius")
    @Expose
    val topRadius: Float? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
) : Serializable

/*
 * Gson-mapped overlay settings: a gradient, separate top and bottom corner radii and a margin kept
 * as raw text; each field stays null when its JSON key is absent.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import java.io.Serializable

data class BackgroundOverlayData(
    @SerializedName("gradient_color")
    @Expose
    val gradientColor: GradientColorData? = null,
    @SerializedName("top_radius")
    @Expose
    val topRadius: Float? = null,
    @SerializedName("bottom_radius")
    @Expose
    val bottomRadius: Float? = null,
    @SerializedName("margin")
    @Expose
    val margin: String? = null
) : Serializable

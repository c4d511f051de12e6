/*
 * Groups background settings read by Gson: a color as ColorData or as a hex string, a
 * BGradientColorData gradient, media, elevation, border, top and bottom radii, and a padding
 * string. Every field is nullable with a null default, so absent keys stay null.
 */
package com.calvizo.calvizoCommonsKit.base.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

@Keep
data class BgConfig(
    @Expose
    @SerializedName(value = "color", alternate = ["bg_color"])
    val color: ColorData? = null,
    @Expose
    @SerializedName(value = "color_hex", alternate = ["bg_color_hex"])
    val colorHex: String? = null,
    @Expose
    @SerializedName("gradient")
    val gradient: BGradientColorData? = null,
    @Expose
    @SerializedName("media")
    val media: Media? = null,
    @Expose
    @SerializedName("elevation")
    val elevation: Float? = null,
    @Expose
    @SerializedName("border")
    val border: Border? = null,
    @Expose
    @SerializedName("top_radius")
    val topRadius: Float? = null,
    @Expose
    @SerializedName("bottom_radius")
    val bottomRadius: Float? = null,
    @Expose
    @SerializedName("padding")
    val padding: String? = null
) : Serializable

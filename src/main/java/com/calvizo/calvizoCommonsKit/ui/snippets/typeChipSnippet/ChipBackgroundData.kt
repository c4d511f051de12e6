/*
 * Implements BackgroundData as a Serializable class that Gson can parse. Each property is read
 * from the snake_case JSON key named in its @SerializedName.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import java.io.Serializable

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor. Any key
 * missing from the JSON stays null, and the consumer must handle each absent style value.
 */
data class ChipBackgroundData(
    @SerializedName("gradient")
    @Expose
    override val gradientColorData: GradientColorData? = null,

    @SerializedName("corner_radius")
    @Expose
    override val cornerRadius: Int? = null,

    @SerializedName("stroke_width")
    @Expose
    override val strokeWidth: Float? = null,

    @SerializedName("stroke_color")
    @Expose
    override val strokeColor: ColorData? = null,

    @SerializedName("elevation")
    @Expose
    override val elevation: Float? = null,

    @SerializedName("bg_color")
    @Expose
    override val bgColor: ColorData? = null,

    @SerializedName("padding")
    @Expose
    override val padding: String? = null,

    @SerializedName("margin")
    @Expose
    override val margin: String? = null
) : BackgroundData(), Serializable

/*
 * Holds a watermark row's image and background colour, read from JSON under their serialized
 * names, and a layout config that has no serialized name. WatermarkSnippet falls back to defaults
 * when the colour or the config is null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.watermark

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class WatermarkSnippetData(
    @Expose
    @SerializedName("image_data")
    val imageData: ImageData? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    val layoutConfigData: LayoutConfigData? = null
) : Serializable, UniversalRvData

/*
 * Holds one side of an info rail card, read from JSON by Gson: a title, up to two subtitles, an
 * image, a gradient and colours for background and border.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The subtitle field accepts either the "subtitle" or the "subtitle1" key, and JSON "bg_color"
 * lands in tagColorData; subtitleLineCount, unlike every other field, carries no Gson annotations.
 */
data class ContainerData(
    @SerializedName("title")
    @Expose
    var title: TextData? = null,
    @SerializedName(value = "subtitle", alternate = ["subtitle1"])
    @Expose
    var subtitle: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    var subtitle2: TextData? = null,
    @SerializedName("image")
    @Expose
    var image: ImageData? = null,
    @SerializedName("gradient")
    @Expose
    var gradientColorData: GradientColorData? = null,
    @SerializedName("bg_color")
    @Expose
    var tagColorData: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    var borderColorData: ColorData? = null,
    var subtitleLineCount: Int? = null
) : UniversalRvData, Serializable

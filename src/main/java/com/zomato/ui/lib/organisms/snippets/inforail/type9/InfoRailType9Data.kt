/*
 * Gson model for a type 9 rail, read by ZInfoRailType9.setData. It holds a title, subtitle and
 * image, a bottom title and bottom button that are shown only as a pair, a bottom separator, a
 * background gradient and a border colour.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

class InfoRailType9Data(
    @SerializedName(
        "title"
    ) @Expose val titleData: TextData? = null,
    @SerializedName(
        "subtitle"
    ) @Expose val subtitle1Data: TextData? = null,
    @Expose @SerializedName(
        "bottom_title"
    ) val bottomTitle: TextData? = null,
    @Expose @SerializedName(
        "bottom_button"
    ) val bottomButton: ButtonData? = null,
    @Expose @SerializedName(
        "image"
    ) val imageData: ImageData? = null,
    @Expose @SerializedName(
        "bottom_separator"
    ) val bottomSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName(
        "bg_gradient"
    ) val bgGradient: GradientColorData?,
    @Expose @SerializedName(
        "border_color"
    ) val borderColor: ColorData? = null
) : UniversalRvData, RvItemHelper

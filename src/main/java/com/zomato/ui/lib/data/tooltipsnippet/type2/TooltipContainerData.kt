package com.zomato.ui.lib.data.tooltipsnippet.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.SnippetPaddingConfigData
import java.io.Serializable

/**
 * Gson payload for the type 2 tooltip bubble: a title with an image on its right, inside a
 * bordered bubble whose triangle points at [centerPoint] (dp from the bubble's left edge). Every
 * field is optional; a tap on it runs [clickAction]. The view falls back to its own colours, radius and padding.
 */
data class TooltipContainerData(
    @SerializedName("bg_color")
    @Expose
    val bgColorData: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColorData: ColorData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("right_image")
    @Expose
    val rightImage: ImageData? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int? = null,
    @SerializedName("center_point")
    @Expose
    val centerPoint: Double? = null,
    @SerializedName("spacing_config")
    @Expose
    val spacingConfig: SnippetPaddingConfigData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) : Serializable

package com.zomato.ui.lib.organisms.snippets.imagetext.v2type63

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Gson model for the v2 image-text type-63 snippet: a left container (background image with an
 * overlay image or animation), a title, a subtitle and a right icon on a card whose colours,
 * gradient, corner radius and margins (in dp) come from the payload.
 */
data class V2ImageTextSnippetType63Data(
    @Expose @SerializedName("left_container") val leftContainer: LeftContainer? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("right_icon") val rightIconData: IconData? = null,
    @Expose @SerializedName("bg_color") val snippetbgColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("radius") val radius: Float? = null,
    @Expose @SerializedName("horizontal_margin") val horizontalMargin: Float? = null,
    @Expose @SerializedName("top_vertical_margin") val topVerticalMargin: Float? = null,
    @Expose @SerializedName("bottom_vertical_margin") val bottomVerticalMargin: Float? = null,
    @Expose @SerializedName("layout_config") val layoutConfigData: LayoutConfigData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper {

    /**
     * Left block of the card: the background image and the image or animation laid over it.
     */
    data class LeftContainer(
        @Expose @SerializedName("bg_image") val bgImageData: ImageData? = null,
        @Expose @SerializedName("overlay_image") val overlayImageData: ImageData? = null,
    ) : Serializable
}

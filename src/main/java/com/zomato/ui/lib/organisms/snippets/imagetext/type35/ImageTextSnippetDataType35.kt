package com.zomato.ui.lib.organisms.snippets.imagetext.type35

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.helper.CornerType
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Gson model for the image-text type-35 snippet: an image, a title and subtitle, a right icon and
 * a bottom image on a card whose background, border, corners and margins (in dp) come from the
 * payload; a gradient wins over the plain background.
 */
data class ImageTextSnippetDataType35(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("bottom_image") val bottomImageData: ImageData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
    @Expose @SerializedName("is_inactive") var isInactive: Boolean? = null,
    @Expose @SerializedName("bg_color") val snippetBg: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("corner_type") val cornerType: CornerType? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null,
    @Expose @SerializedName("stroke_width") val strokeWidth: Int? = null,
    @Expose @SerializedName("horizontal_margin") val horizontalMargin: Int? = null,
    @Expose @SerializedName("vertical_margin") val verticalMargin: Int? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper

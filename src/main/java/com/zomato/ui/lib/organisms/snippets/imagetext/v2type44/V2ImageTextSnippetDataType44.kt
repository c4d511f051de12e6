package com.zomato.ui.lib.organisms.snippets.imagetext.v2type44

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Gson model for the v2 image-text type-44 snippet: an animated image (its container animations
 * switch the card colour), a tag over it, three texts and a right lottie. The image animation can
 * start on bind and repeat up to imageAnimationMaxRepeatCount times, imageAnimationRepeatInterval
 * milliseconds apart; shownViewBgAnimation records on the client that the colour switch has run.
 */
data class V2ImageTextSnippetDataType44(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("right_image") val rightImageData: ImageData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("tag") val tagData: TagData? = null,
    @Expose @SerializedName("hide_tag") var hideTag: Boolean? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("layout_config") val layoutConfig: LayoutConfigData? = null,
    @Expose @SerializedName("container_layout_config") val containerLayoutConfig: LayoutConfigData? = null,
    @Expose @SerializedName("image_animation_max_repeat_count") val imageAnimationMaxRepeatCount: Int? = null,
    @Expose @SerializedName("image_animation_repeat_interval") val imageAnimationRepeatInterval: Long? = null,
    @Expose @SerializedName("image_alpha") val imageAlpha: Float = 1f,
    @Expose @SerializedName("start_image_animation_on_bind") val startImageAnimationOnBind: Boolean = false,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("form_sheet_click_action") val formSheetClickAction: ActionItemData? = null,
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper {

    /**
     * Set once the colour switch of the image container has run, so a rebind does not run it
     * again.
     */
    var shownViewBgAnimation: Boolean? = false
}

package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Network model of the v3 image-text snippet of type 13, parsed by Gson;
 * [ZV3ImageTextSnippetDataType13.fromNetworkData] turns it into the view's model (with its
 * tracking data). [button] is shown while the top container's timer runs and [button2] once it
 * has finished.
 */
data class V3ImageTextSnippetDataType13(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("top_container") val topContainer: V3ImageTextType13TopContainer? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("image1") val image1: ImageData? = null,
    @Expose @SerializedName("tag") val tagData: TagData? = null,
    @Expose @SerializedName("bottom_tag") val bottomTagData: TagData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1Data: TextData? = null,
    @Expose @SerializedName("subtitle1_icon") val subtitle1IconData: IconData? = null,
    @Expose @SerializedName("right_title1") val rightTitle1Data: TextData? = null,
    @Expose @SerializedName("right_title2") val rightTitle2Data: TextData? = null,
    @Expose @SerializedName("right_title3") val rightTitle3Data: TextData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null,
    @Expose @SerializedName("should_hide_right_subtitle1") val shouldHideRightSubtitle1: Boolean? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("button2") val button2: ButtonData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("bg_gradient") val bgGradient: GradientColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
) : BaseTrackingData()

/**
 * The top container of the type 13 snippet: a title and a subtitle, and the timer shown beside
 * them.
 */
data class V3ImageTextType13TopContainer(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("timer") val timer: V3ImageTextType13TimerData? = null,
) : Serializable

/**
 * How the type 13 snippet's timer looks: its title and background, and the box of each of its
 * segments ([textContainer]).
 */
data class V3ImageTextType13TimerData(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("text_container") val textContainer: V3ImageTextType13TimerTextContainer? = null,
) : Serializable

/**
 * The box of one timer segment (hours, minutes, seconds): its background and the gradient of its
 * digits.
 */
data class V3ImageTextType13TimerTextContainer(
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("text_gradient") val textGradient: GradientColorData? = null,
) : Serializable

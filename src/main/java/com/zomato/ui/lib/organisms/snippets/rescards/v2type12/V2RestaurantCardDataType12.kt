/*
 * Gson model for a type-12 restaurant card that implements UniversalRvData, HasRightImage and
 * HasTooltipData. Its text comes from title and subtitle1, with a button beside the subtitle. Its
 * background can come from a colour, a gradient or media. RatingContainerData and TopContainerData
 * describe the rating block and the top strip. BottomContainerData is reused for four parts: a
 * single bottom container, a list of them, additional info and an info container.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.HasTooltipData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.utils.NudgeInfoData
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so any key may be absent from the JSON; titleData
 * and subtitleData override members inherited from BaseSnippetData or the interfaces.
 */
data class V2RestaurantCardDataType12(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("subtitle_button")
    @Expose
    val subtitleButtonData: ButtonData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("bg_gradient")
    @Expose
    val gradientColorData: GradientColorData? = null,

    @SerializedName("rating_container")
    @Expose
    val ratingContainerData: RatingContainerData? = null,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainerData : BottomContainerData? = null,

    @SerializedName("bottom_containers")
    @Expose
    val bottomContainerItems: List<BottomContainerData>? = null,

    @SerializedName("top_container")
    @Expose
    val topContainerData: TopContainerData? = null,

    @SerializedName("bg_media")
    @Expose
    val bgMedia: Media? = null,

    @SerializedName("nudge_info")
    @Expose
    val nudgeInfoData: NudgeInfoData? = null,

    @SerializedName("additional_info")
    @Expose
    val additionalInfoData: BottomContainerData? = null,

    @SerializedName("info_container")
    @Expose
    val infoContainer : BottomContainerData? = null
) : BaseSnippetData(), UniversalRvData, Serializable, HasRightImage, HasTooltipData

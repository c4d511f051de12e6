/*
 * Holds the data for one crystal snippet, filled by Gson: each annotated field takes the JSON key
 * named in its @SerializedName, so "subtitle1" becomes subtitleData and "click_action" becomes
 * actionItemData. The class implements the snippet and recycler-list interfaces, and several of
 * those interfaces are met by overridden fields, such as bgColor, titleData, imageData and
 * gradientColorData. Only bgColor, gradientColorData and layoutConfigData are var, so those three
 * can be changed after parsing. layoutConfigData has neither @Expose nor @SerializedName, unlike
 * the other fields.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.HasTooltipData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.SnippetData

/**
 * Because this is a data class, equals and copy include every field here, layoutConfigData too.
 * shouldResetRatingSelection is false when the constructor gets no value for it, but it is
 * nullable, so it can still hold null.
 */
data class CrystalSnippetDataType9(

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,

    @Expose
    @SerializedName("bottom_image")
    val bottomImageData: ImageData? = null,

    @Expose
    @SerializedName("button")
    val buttonData: ButtonData? = null,

    @Expose
    @SerializedName("right_image")
    val rightImageData: ImageData? = null,

    @Expose
    @SerializedName("right_image2")
    val rightImage2Data: ImageData? = null,

    @Expose
    @SerializedName("gradient_data")
    override var gradientColorData: GradientColorData? = null,

    @Expose
    @SerializedName("click_action")
    val actionItemData: ActionItemData? = null,

    @Expose
    @SerializedName("rating_snippet")
    val ratingData: RatingSnippetItemData? = null,

    @Expose
    @SerializedName("should_reset_rating_selection")
    val shouldResetRatingSelection: Boolean? = false,

    var layoutConfigData: LayoutConfigData? = null
) : BaseSnippetData(), UniversalRvData, RvItemHelper, BgColorHolder, HasRightImage, HasTooltipData, HasBgColor, SnippetData

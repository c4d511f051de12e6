/*
 * Carries everything a type-5 multiline text snippet shows: a title, a list of item rows, a bottom
 * button container, card colours, top images and a top gradient, all read by Gson from JSON keys.
 * The remaining fields cover spacing, card and layout settings and have no JSON key of their own.
 * As a BaseSnippetData and UniversalRvData, it is the item type that the type-5 renderer binds in
 * a recycler list.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanAwareMarker
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextItemData

/**
 * The JSON bg_color key fills cardBgColor, not the overridden bgColor from BgColorHolder; bgColor
 * and the other fields after gradientTop carry no Gson annotations, and only layoutConfigData
 * defaults to a fresh LayoutConfigData rather than null.
 */
data class MultilineTextSnippetDataType5(

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("items")
    @Expose
    val items: List<MultilineTextItemData>? = null,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: MultilineBottomButtonsContainer? = null,

    @SerializedName("bg_color")
    @Expose
    var cardBgColor: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    val cardBorderColor: ColorData? = null,

    @SerializedName("header_top_image")
    @Expose
    val imageTopData: ImageData? = null,

    @SerializedName("container_top_image")
    @Expose
    val imageDataTopContainer: ImageData? = null,

    @SerializedName("gradient_top")
    @Expose
    val gradientTop: GradientColorData? = null,

    override var spacingConfiguration: SpacingConfiguration? = null,

    var cardUIData: CardUIData? = null,

    var layoutConfigData: LayoutConfigData = LayoutConfigData(),

    override var bgColor: ColorData? = null,

    var betweenItemSpacing: Int? = null,

    var marginLayoutConfigData: LayoutConfigData? = null,

    ) : BaseSnippetData(), SpacingConfigurationHolder, HasRightImage, UniversalRvData, SpanAwareMarker, BgColorHolder

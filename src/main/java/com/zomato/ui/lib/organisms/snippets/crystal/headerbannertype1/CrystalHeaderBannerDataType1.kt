/*
 * Holds one header banner snippet as parsed from JSON: Gson fills each property from the key named
 * in its SerializedName, and Expose marks it for Gson setups that read only exposed fields. Every
 * field is nullable with a null default, so a missing key leaves null. CrystalHeaderBannerView
 * reads these fields when binding and when handling taps.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.HasTooltipData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.SnippetData

/**
 * Some keys differ from property names: "subtitle1" fills subtitleData, "click_action" fills
 * actionItemData and "icon" fills iconData. bgColor, gradientColorData and buttonData are var, so
 * they can be reassigned after parsing.
 */
data class CrystalHeaderBannerDataType1(
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("click_action")
    @Expose
    val actionItemData: ActionItemData? = null,
    @SerializedName("gradient_data")
    @Expose
    override var gradientColorData: GradientColorData? = null,
    @SerializedName("button")
    @Expose
    var buttonData: ButtonData? = null,
    @SerializedName("icon")
    @Expose
    val iconData: IconData? = null,
) : BaseSnippetData(), UniversalRvData, RvItemHelper, BgColorHolder, HasRightImage, HasTooltipData, HasBgColor, SnippetData

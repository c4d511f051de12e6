/*
 * Holds the data for one image-and-text snippet, type 32, which ZImageTextSnippetType32.setData
 * reads to fill its views. Fields marked @Expose carry the JSON keys Gson maps them from.
 * buildContinousText is @Transient, so Gson skips it and it keeps its Kotlin default of false
 * unless code sets it. The class mixes several list-item interfaces, so one object serves as click
 * source, background-colour holder, list row and spacing holder at once.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type32

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.interfaces.ContentConfigData
import com.zomato.ui.atomiclib.utils.rv.interfaces.ViewPulseAnimator
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.data.interfaces.FeatureMarker

/**
 * imageData and layoutConfigData are the only non-nullable properties. The title, subtitle and
 * click action have no default, so Kotlin callers must pass them, even if only as null.
 * cardUIData, the radii, spacingConfiguration and shouldIncludeInSnapshot have no JSON key, so
 * code must set them after parsing.
 */
class ImageTextSnippetDataType32(
    @Expose
    @SerializedName("title")
    override val titleData: TextData?,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData?,
    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData?,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData,
    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    var borderColor: ColorData? = null,
    @Expose
    @SerializedName("bottom_right_button")
    var bottomRightButton: ButtonData? = null,
    @Expose
    @SerializedName("corner_radius")
    var cornerRadiusData: Float? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData?,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("right_icon")
    val rightIcon: IconData? = null,
    @Expose
    @SerializedName("content_config")
    override var contentConfigData: ContentConfigData? = null,
    @Transient
    var buildContinousText: Boolean? = false,
    extraData: FeatureMarker? = null,
    var cardUIData: CardUIData? = null,
    override var bottomRadius: Float? = null,
    override var topRadius: Float? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var shouldIncludeInSnapshot: Boolean? = null,
    val layoutConfigData: LayoutConfigData = LayoutConfigData(),
) : InteractiveBaseSnippetData(),
    HasClickAction,
    RvItemHelper,
    HasBgColor,
    UniversalRvData,
    SpacingConfigurationHolder,
    ViewPulseAnimator {

    // Extra data is accepted but never stored; reads always give null.
    var extraData: FeatureMarker?
        get() = null
        set(value) {}

    // More than one supertype provides the spacing getters, so Kotlin requires an explicit
    // override. Each of the four getters picks the SpacingConfigurationHolder implementation.
    override fun getBottomSpacing(): Int =
        super<SpacingConfigurationHolder>.getBottomSpacing()

    // Same resolution as the bottom getter, taken from SpacingConfigurationHolder.
    override fun getLeftSpacing(): Int =
        super<SpacingConfigurationHolder>.getLeftSpacing()

    // Same resolution as the bottom getter, taken from SpacingConfigurationHolder.
    override fun getRightSpacing(): Int =
        super<SpacingConfigurationHolder>.getRightSpacing()

    // Same resolution as the bottom getter, taken from SpacingConfigurationHolder.
    override fun getTopSpacing(): Int =
        super<SpacingConfigurationHolder>.getTopSpacing()
}

/*
 * Plain data for one image-and-text snippet: Gson fills the annotated fields from JSON, and
 * ZV2ImageTextSnippetType62.setData reads them to decide which views, separators and background to
 * show. The implemented interfaces let shared list and theming code read or set its text, images,
 * colours, actions and spacing without knowing this concrete type. Spacing is the one part with
 * behaviour: each side's value is worked out by SpacingConfigurationHolder.SpacingCalculator from
 * this object.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type62

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.HasTooltipData
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

import java.io.Serializable

/**
 * Every property defaults to null, so any key missing from the JSON leaves that part of the
 * snippet unset.
 */
class V2ImageTextSnippetDataType62 :
    BaseSnippetData(),
    Serializable,
    HasBgColor,
    HasRightImage,
    HasTooltipData,
    RvItemHelper,
    UniversalRvData,
    TextDataProvider,
    BgColorHolder,
    ActionDataHolder,
    SpacingConfigurationHolder {

    /**
     * When present, it drives the look of the lower divider; the view shows that divider only if
     * subtitle2 or the bottom image is set.
     */
    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparator? = null

    /**
     * Overrides an interface property, so shared image handling can reach the main image through
     * that interface.
     */
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null

    @SerializedName("bottom_image")
    @Expose
    val bottomImageData: ImageData? = null

    @SerializedName("right_image")
    @Expose
    val rightImageData: ImageData? = null

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null

    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null

    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null

    /**
     * A var so code outside deserialization can change it; the view reads it as dp and converts it
     * to pixels.
     */
    @SerializedName("corner_radius")
    @Expose
    override var cornerRadius: Int? = null

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null

    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null

    /**
     * When non-null, the view paints this gradient and ignores bgColor and borderColor.
     */
    @SerializedName("gradient")
    @Expose
    val gradientColorData: GradientColorData? = null

    override var spacingConfiguration: SpacingConfiguration? = null

    /**
     * Each side's spacing is passed to the shared calculator with this object, so the rules stay
     * in one place.
     */
    override fun getTopSpacing(): Int = SpacingConfigurationHolder.SpacingCalculator.calculateTopSpacing(this)
    override fun getBottomSpacing(): Int = SpacingConfigurationHolder.SpacingCalculator.calculateBottomSpacing(this)
    override fun getLeftSpacing(): Int = SpacingConfigurationHolder.SpacingCalculator.calculateLeftSpacing(this)
    override fun getRightSpacing(): Int = SpacingConfigurationHolder.SpacingCalculator.calculateRightSpacing(this)
}

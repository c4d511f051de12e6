/*
 * Holds the parsed JSON for one image-and-text card. Gson fills the annotated constructor
 * parameters from their serialized keys, and the class then exposes those values through the
 * interfaces it implements. Spacing is worked out by passing the object to a shared calculator.
 * The single toggle button is returned whatever key is asked for. Nothing is computed at
 * construction, so every value is whatever the JSON or later code has set.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type70

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardBorderProvider
import com.zomato.ui.lib.organisms.snippets.rescards.BottomImageSubtitleHolder
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.TopContainerData

class V2ImageTextSnippetType70Data(
    @Expose @SerializedName("id", alternate = ["identifier"]) override val id: String? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("title_bg_gradient") val titleBgGradientColorData: GradientColorData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
    @Expose @SerializedName("subtitle4") val subtitle4Data: TextData? = null,
    @Expose @SerializedName("subtitle5") val subtitle5Data: TextData? = null,
    @Expose @SerializedName("top_title") val subtitle6Data: TextData? = null,
    @Expose @SerializedName("top_container") val topContainerData: TopContainerData? = null,
    @Expose @SerializedName("right_button") var rightButton: ButtonData? = null,
    @Expose @SerializedName("right_icon") var rightIcon: IconData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("top_left_image") val topLeftImageData: ImageData? = null,
    @Expose @SerializedName("left_image") val topLeftImage2Data: ImageData? = null,
    @Expose @SerializedName("top_tag") val topTagData: TagData? = null,
    @Expose
    @SerializedName("bottom_container_items")
    override val bottomImageSubtitle: List<ResBottomContainer>? = null,
    @Expose
    @SerializedName("image_tag_top_container")
    val imageTagTopContainer: ImageTagBottomContainer? = null,
    @Expose
    @SerializedName("image_tag_bottom_container")
    val imageTagBottomContainer: ImageTagBottomContainer? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("rating_snippet") val ratingData: RatingSnippetItemData? = null,
    @Expose @SerializedName("right_rating_snippet") val rightRatingData: RatingSnippetItemData? = null,
    @Expose @SerializedName("rating_count") val ratingCount: Int? = null,
    @Expose @SerializedName("stepper") val stepperData: StepperData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    @Expose @SerializedName("metadata") val metadata: Any? = null,
    @Expose @SerializedName("tags") val tags: List<TagData>? = null,
    @Expose @SerializedName("top_right_toggle_button") val topRightToggleButton: ToggleButtonData? = null,
    @Expose @SerializedName("auto_apply_gradient") val shouldAutoApplyGradient: Boolean? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("single_tap_action") val singleTapAction: ActionItemData? = null,
    @Expose @SerializedName("double_tap_action") val doubleTapAction: ActionItemData? = null,
    @Expose @SerializedName("gradient") val customGradient: GradientColorData? = null,
    @Expose @SerializedName("corner_radius") override var cornerRadius: Int? = null,
    @Expose @SerializedName("top_right_image") val topRightImage: ImageData? = null,
    override var quantity: Int = 0,
    var isShowcase: Boolean = false,
    var gradientColorArray: IntArray? = null
) : BaseSnippetData(), BgColorHolder, HasBgColor, IdentifiableData, UniversalRvData, HasClickAction,
    ActionDataHolder, RvItemHelper, SpacingConfigurationHolder, BottomImageSubtitleHolder, ActionDataProvider,
    ResCardBorderProvider {

    // The top, left, bottom and right spacing getters each pass this object to
    // SpacingConfigurationHolder.SpacingCalculator. No result is stored here, so each call works
    // from the object's state at that moment, including a spacingConfiguration reassigned after
    // parsing.
    override fun getTopSpacing(): Int = SpacingConfigurationHolder.SpacingCalculator.calculateTopSpacing(
            this)
    override fun getLeftSpacing(): Int = SpacingConfigurationHolder.SpacingCalculator.calculateLeftSpacing(
            this)
    override fun getBottomSpacing(): Int = SpacingConfigurationHolder.SpacingCalculator.calculateBottomSpacing(
            this)
    override fun getRightSpacing(): Int = SpacingConfigurationHolder.SpacingCalculator.calculateRightSpacing(
            this)

    // The key is ignored: this snippet has a single toggle button.
    override fun getToggleButton(key: String?): ToggleButtonData? {
        // Returns null when the JSON has no "top_right_toggle_button". Because
        // topRightToggleButton is a val, every call returns the same object, so two callers
        // passing different keys share one toggle state.
        return topRightToggleButton
    }
}

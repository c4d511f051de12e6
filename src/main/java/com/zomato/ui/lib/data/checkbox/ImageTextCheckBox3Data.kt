/*
 * Describes one checkbox row snippet for a recycler list: Gson fills the annotated fields from
 * JSON, and code may set the remaining layout fields afterward. The row can carry its own
 * checked_data and unchecked_data, each of the same type, which can hold alternate content for the
 * two checkbox states. Spacing getters hand the whole instance to the shared spacing calculator
 * instead of computing values here.
 */
package com.zomato.ui.lib.data.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

data class ImageTextCheckBox3Data(
    @SerializedName(
        value = "id",
        alternate = ["identifier"],
    ) @Expose override val id: String? = null,
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    @SerializedName("left_icon") @Expose val leftIcon: IconData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose override var subtitleData: TextData? = null,
    @SerializedName("bottom_separator") @Expose val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("top_separator") @Expose val topSeparator: SnippetConfigSeparator? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("should_force_hide_ripple") @Expose var shouldForceHideRipple: Boolean? = null,
    @SerializedName("should_center_align_images") @Expose var shouldCenterAlignImages: Boolean? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("checkbox") @Expose val checkBoxData: CheckBoxData? = null,
    @SerializedName("bottom_button") @Expose val bottomButtonData: ButtonData? = null,
    @SerializedName("corner_radius") @Expose override var cornerRadius: Int? = null,
    @SerializedName("border_width") @Expose val borderWidth: Int? = null,
    var separatorConfigData: LayoutConfigData? = null,
    var layoutConfigData: LayoutConfigData? = null,
    @SerializedName("checked_data") @Expose val checkedData: ImageTextCheckBox3Data? = null,
    @SerializedName("unchecked_data") @Expose val uncheckedData: ImageTextCheckBox3Data? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    @SerializedName("secondary_click_actions") @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    var shouldTitleSubtitleLayoutWrapContent: Boolean? = null,
    @SerializedName("guideline_spacing") @Expose var guidelineSpacing: Float? = null,
    @SerializedName("should_reduce_vertical_spacing")
    @Expose
    var shouldReduceVerticalSpacing: Boolean? = null,
) : InteractiveBaseSnippetData(),
    HasClickAction,
    RvItemHelper,
    BgColorHolder,
    UniversalRvData,
    SpacingConfigurationHolder,
    ActionDataHolder,
    IdentifiableData {
    // Each spacing getter passes this instance to the shared calculator, so the value reflects the
    // instance's state at the time of the call.
    override fun getBottomSpacing(): Int = SpacingConfigurationHolder.SpacingCalculator.calculateBottomSpacing(this)

    // Left spacing comes from the same calculator, using this instance's state at call time.
    override fun getLeftSpacing(): Int = SpacingConfigurationHolder.SpacingCalculator.calculateLeftSpacing(this)

    // Right spacing comes from the same calculator, using this instance's state at call time.
    override fun getRightSpacing(): Int = SpacingConfigurationHolder.SpacingCalculator.calculateRightSpacing(this)

    // Top spacing comes from the same calculator, using this instance's state at call time.
    override fun getTopSpacing(): Int = SpacingConfigurationHolder.SpacingCalculator.calculateTopSpacing(this)
}

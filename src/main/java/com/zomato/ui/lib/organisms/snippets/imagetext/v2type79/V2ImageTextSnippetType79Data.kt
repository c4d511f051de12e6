/*
 * Holds the server-driven model for one selectable image-and-text snippet, filled from JSON by
 * Gson through the @SerializedName keys and read by other code through the many interfaces it
 * implements. Text sits in a title, two subtitles and a right title, while the left, right and top
 * container objects group nested content, and the right container also supplies the stepper.
 * Selection is carried by isSelected alongside paired selected and unselected background and
 * border colors, plus a left button and several right-side alignment flags. Properties without
 * @Expose, such as sectionId, layoutConfigData or isSelectionDisabled, are never read from JSON by
 * a Gson built with excludeFieldsWithoutExposeAnnotation, so they hold only what code assigns.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.HasCornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.HasSpacingConfig
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.GroupSelectable
import com.zomato.ui.atomiclib.utils.SnippetPaddingConfigData
import com.zomato.ui.atomiclib.utils.StepperDataHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.SnippetData
import java.io.Serializable

/**
 * The constructor defaults every property to null except shouldShowRightButtonLoader, which starts
 * as false. Two JSON keys accept alternates: either identifier or id fills id, and either
 * stroke_width or border_width fills strokeWidth. As a data class, its equals, hashCode and copy
 * cover every constructor property, including mutable ones like isSelected, bgColor and
 * subtitle2Data. Changing one of these in place therefore changes equality and hash, and
 * copy(isSelected = true) gives a new object that differs from the source only in that field.
 * snippetStepperData is computed on each read, so it is null whenever rightContainer or its
 * stepper is null.
 */
data class V2ImageTextSnippetType79Data(
    @Expose
    @SerializedName("title")
    override var titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    override var subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("left_container")
    override val leftContainer: LeftContainerData? = null,

    @Expose
    @SerializedName("right_container")
    val rightContainer: RightContainerData? = null,

    @Expose
    @SerializedName("right_title")
    val rightTitle: TextData? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("snippet_bg_color")
    val snippetBGColor: ColorData? = null,

    @Expose
    @SerializedName(value = "identifier", alternate = ["id"])
    override val id: String? = null,

    @Expose
    @SerializedName("selected_bg_color")
    val selectedBgColor: ColorData? = null,

    @Expose
    @SerializedName("unselected_bg_color")
    val unSelectedBgColor: ColorData? = null,

    @Expose
    @SerializedName("selected_border_color")
    val selectedBorderColor: ColorData? = null,

    @Expose
    @SerializedName("unselected_border_color")
    val unSelectedBorderColor: ColorData? = null,

    @Expose
    @SerializedName("corner_radius")
    override var cornerRadius: Int? = null,

    @Expose
    @SerializedName(value = "stroke_width", alternate = ["border_width"])
    var strokeWidth: Int? = null,

    @Expose
    @SerializedName("is_selected")
    override var isSelected: Boolean? = null,

    @Expose
    @SerializedName("gradient_data")
    override var gradientColorData: GradientColorData? = null,

    @Expose
    @SerializedName("left_button")
    val buttonLeft: ButtonData? = null,

    @Expose
    @SerializedName("border_color")
    override val borderColor: ColorData? = null,

    @Expose
    @SerializedName("should_top_align_right_button")
    var shouldTopAlignRightButton: Boolean? = null,

    @Expose
    @SerializedName("should_bottom_align_right_button")
    var shouldBottomAlignRightButton: Boolean? = null,

    @Expose
    @SerializedName("should_top_align_right_title")
    var shouldTopAlignRightTitle: Boolean? = null,

    @Expose
    @SerializedName("right_button_drawable_padding")
    val rightButtonDrawablePadding: Int? = null,

    var isSelectionDisabled: Boolean? = null,

    var layoutConfigData: LayoutConfigData? = null,

    var shouldShowRightButtonLoader: Boolean? = false,

    @Expose
    @SerializedName("group_id")
    override val groupId: String? = null,

    override var sectionId: Int? = null,

    override var postBody: String? = null,

    @Expose
    @SerializedName("bottom_separator")
    val bottomSeparator: SnippetConfigSeparator? = null,

    @Expose
    @SerializedName("ripple_color")
    val rippleColorData: ColorData? = null,

    override var snippetCornerRadiusData: SnippetCornerRadiusData? = null,

    override var spacingConfigData: SpacingConfigData? = null,

    val leftButtonTopMargin: Int? = null,

    @Expose
    @SerializedName("top_container")
    val topContainerData: TopContainerData? = null,

    var titleTextViewConfigData: LayoutConfigData? = null,

    override var parentId: String? = null,

    override var formSnippetInputType: String? = null,

    @Expose
    @SerializedName("snippet_padding_config")
    var snippetPaddingConfig: SnippetPaddingConfigData? = null,

    @Expose
    @SerializedName("elevation")
    val viewElevation: Int? = null,

    @Expose
    @SerializedName("ignore_default_corner_radius")
    val ignoreDefaultCornerRadius: Boolean? = null,

    var animateSubtitle2TextChange: Boolean? = null

    ) : InteractiveBaseSnippetData(), Serializable, UniversalRvData, RvItemHelper, ActionDataHolder, GroupSelectable, BgColorHolder, ClickActionProvider, TextDataProvider, SnippetData, StepperDataHolder, HasCornerRadiusData, HasSpacingConfig {

    // The stepper lives inside the right container, if there is one.
    override val snippetStepperData: StepperData?
        get() = rightContainer?.stepper
}

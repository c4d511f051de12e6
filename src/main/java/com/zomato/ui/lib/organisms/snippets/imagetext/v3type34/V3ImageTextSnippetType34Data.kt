/*
 * Describes one image-text snippet as a data class that Gson fills from a JSON payload and that
 * snippet code reads when rendering. Keyed fields carry the server's text, images, buttons, tag,
 * tooltip, checkbox, switch, bottom items and click actions. Unkeyed vars such as the collapsed
 * and loading flags, corner radius and layout config carry no JSON key and are meant to be set in
 * code after parsing. Several inherited interface properties are satisfied directly by overriding
 * constructor parameters, so one object serves as the list item, click-action holder, background
 * holder and span-layout owner.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.snippets.ZIconWithTextData

data class V3ImageTextSnippetType34Data(
    @Expose @SerializedName("expand_collapse_config") val expandCollapseConfig: V3ImageTextSnippetType34ExpandCollapseConfig? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
    @Expose @SerializedName("show_tooltip_on_tag") val showToolTipOnTag: Boolean? = false,
    @Expose @SerializedName("tag") val tagData: TagData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("button2") val rightButton: ButtonData? = null,
    @Expose
    @SerializedName(value = "right_button2", alternate = arrayOf("right_button"))
    val rightButton2: ButtonData? = null,
    @Expose
    @SerializedName(value = "right_button2_stepper_dimens_enable", alternate = arrayOf("right_button_stepper_dimens_enable"))
    var enabledRightButton2StepperDimens: Boolean? = null,
    @SerializedName("bottom_right_label")
    @Expose
    val bottomRightLabel: TextData? = null,
    @Expose @SerializedName("top_title") val topTitleData: TextData? = null,
    @SerializedName("subtitle3_list")
    @Expose
    val subtitleItemsData: List<ZIconWithTextData>? = null,
    @SerializedName("subtitle3_list_accessibility_text")
    @Expose
    val subtitle3ContentDescription: AccessibilityVoiceOverData? = null,
    @Expose @SerializedName(value = "gradient_data", alternate = arrayOf("bg_gradient")) override var gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions : List<ActionItemData>? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("bottom_tooltip_data") val bottomToolTipData: V3ImageTextSnippetType34BottomToolTipData? = null,
    @Expose @SerializedName("bottom_container_items") val bottomContainerItems: List<V3Type34BottomContainerItemData>? = null,
    @SerializedName("checkbox")
    @Expose
    val checkBoxData: CheckBoxData? = null,
    @SerializedName("switch")
    @Expose
    val switchData: SwitchRadioSnippetData? = null,
    @Expose @SerializedName("id") override var id: String? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    var cornerRadius: Float? = null,
    var layoutConfigData: LayoutConfigData? = null,
    var isCollapsed: Boolean? = false,
    var loaderSourceId: String? = null,
    var isLoading : Boolean = false,
    @Expose @SerializedName("right_title") val rightTitleData: TextData? = null,
    @Expose @SerializedName("should_wrap_bottom_container_items") val shouldWrapBottomContainerItems: Boolean? = null,
    @Expose @SerializedName("should_center_title") val shouldCenterTitle: Boolean? = null,
    var accessibilityIgnoreRightIcon: Boolean? = null,
) : InteractiveBaseSnippetData(), HasClickAction, UniversalRvData, IdentifiableData, RvItemHelper, BgColorHolder, SpanLayoutConfigOwner, SnippetData

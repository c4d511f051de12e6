/*
 * Describes one snippet card as data parsed from JSON by Gson: text lines, images, a checkbox, a
 * numeric input field, buttons and a bottom container, plus colors and corner radii. Properties
 * with @SerializedName and @Expose take their values from the named JSON keys. Properties without
 * these annotations hold client state that the app sets after parsing. The card can sit in a
 * RecyclerView list through the interfaces it implements. The nested NumberInputTextData class
 * configures the input field.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type43

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.data.ztiptagview.TipLimitData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tips.type3.BottomContainer

/**
 * Every property is optional except loaderSourceId, which has no default, so Kotlin callers must
 * pass it. The var properties (bottomCornerRadius, gradientColorData, spanLayoutConfig,
 * loaderSourceId and hasShownBottomContainerAnimation) can change after parsing. spanLayoutConfig
 * has no JSON key, so it is only ever set in code. hasShownBottomContainerAnimation starts as
 * false and keeps its value while this object is in use. The id property satisfies
 * IdentifiableData and is read from the "id" key.
 */
class V3ImageTextSnippetDataType43(
    @SerializedName("title")
    @Expose val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose val subtitle1Data: TextData? = null,
    @SerializedName("subtitle2")
    @Expose val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3")
    @Expose val subtitle3Data: TextData? = null,
    @SerializedName("checkbox")
    @Expose val checkbox: CheckBoxModel? = null,
    @SerializedName("image")
    @Expose val bgImage: ImageData? = null,
    @SerializedName("bg_color")
    @Expose val bgColor: ColorData? = null,
    @SerializedName("corner_radius")
    @Expose val cornerRadius: Int? = null,
    @SerializedName("text_field")
    @Expose val textField: NumberInputTextData? = null,
    @SerializedName("top_title")
    @Expose val toptitle: TextData? = null,
    @SerializedName("top_right_image")
    @Expose val topRightImage: ImageData? = null,
    @SerializedName("bottom_button")
    @Expose val bottomButton: ButtonData? = null,
    @SerializedName("left_image")
    @Expose val leftImage: ImageData? = null,
    @SerializedName("bottom_corner_radius")
    @Expose var bottomCornerRadius: Int? = null,
    @SerializedName("top_corner_radius")
    @Expose val topCornerRadius: Int? = null,
    @SerializedName("subtitle4")
    @Expose val subtitle4Data: TextData? = null,
    @SerializedName("bottom_left_image")
    @Expose val bottomLeftImage: ImageData? = null,
    @SerializedName("bg_gradient")
    @Expose override var gradientColorData: GradientColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("click_action")
    @Expose val clickAction: ActionItemData? = null,
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    var loaderSourceId: String?,
    @SerializedName("button")
    @Expose val button: ButtonData? = null,
    @SerializedName("bottom_section_ui_config")
    @Expose val bottomContainer: BottomContainer? = null,
    @SerializedName("bottom_container_checkbox")
    @Expose val tipCheckBoxData: TipsSnippetDataType1.SaveTipCheckBox? = null,
    @SerializedName("should_hide_textfield_container")
    @Expose val shouldHideTextFieldContainer: Boolean? = null,
    var hasShownBottomContainerAnimation: Boolean? = false,
) : BaseSnippetData(), RvItemHelper, SpanLayoutConfigOwner, IdentifiableData, SnippetData,
    UniversalRvData {

    // Extends InputTextData with a prefix text, a click action, minimum and maximum TipLimitData,
    // an alignment string, a border and an id of its own. isEnabled is not bound to any JSON key.
    // Because this is a data class, equality and hashCode compare only the properties declared in
    // this constructor.
    data class NumberInputTextData(
        @SerializedName("prefix")
        @Expose val preTextfieldText: TextData? = null,
        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null,
        @SerializedName("max_value_limit_data")
        @Expose val maxValueLimitData: TipLimitData? = null,
        @SerializedName("min_value_limit_data")
        @Expose val minValueLimitData: TipLimitData? = null,
        @SerializedName("alignment") @Expose val alignment: String? = null,
        @SerializedName("border") @Expose var borderConfig: Border? = null,
        var isEnabled: Boolean? = null,
        @SerializedName("id") @Expose val id: String? = null,
    ) : InputTextData()

}

package com.zomato.ui.lib.organisms.snippets.onboarding

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.textfield.TextFieldData

/**
 * @property id : UniqueID of the snippet
 * @param textFieldData : A TextFieldData, that will be used for providing the text field
 * @param bottomButton : A ButtonData, that will be used for providing the button
 * @param checkBoxesData : A checkbox list data item for consent
 * @param bgColor : The background color of snippet
 * @param layoutConfigData : A configuration for various layout attributes e.g marginBottom, margin top etc
 * @param titleData: A TextData for setting title
 * @param subtitleData: A TextData for setting subtitle
 */
data class InputSnippetTypeFieldsData(
    @SerializedName("id")
    @Expose
    override var id: String? = null,
    @SerializedName("text_field_object")
    @Expose
    val textFieldData: TextFieldData? = null,
    @SerializedName("consent_info")
    @Expose
    val checkBoxesData: List<CheckBoxData>? = null,
    @SerializedName("button")
    @Expose
    val bottomButton: ButtonData? = null,
    var layoutConfigData: LayoutConfigData? = null,
    @SerializedName("click_action")
    @Expose
    override var clickAction: ActionItemData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("title")
    @Expose
    override var titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override var subtitleData: TextData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), RvItemHelper, SpacingConfigurationHolder, IdentifiableData,
    OnboardingSnippetType1BaseData

/*
 * Models one checkbox item for a form list. Its text, checked state, colours and click actions
 * come from JSON keys through Gson annotations. Its spacing, border, radius, offset, visible-card
 * and enabled fields carry no annotations and are filled in code. It implements several holder
 * interfaces by overriding their properties as vars, so those values can change after the model is
 * created. The checked state is also a var, so it can be updated after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.SpacingItem
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.OffsetHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.VisibleCardsHolder
import com.zomato.ui.lib.data.textfield.FormFieldData

/**
 * This is a plain class, not a data class, so two models are equal only when they are the same
 * instance. shouldAddOffset has no default value, so every constructor call must pass it
 * explicitly. insideborder is read from border_data and is separate from the unannotated border
 * override.
 */
class CheckBoxModel(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @Expose
    @SerializedName("is_checked")
    var isChecked: Boolean? = null,
    @Expose
    @SerializedName("is_trailing_checkbox")
    val isTrailing: Boolean? = null,
    @Expose
    @SerializedName("id")
    override var id: String? = null,
    @Expose
    @SerializedName("bg_color")
    val color: ColorData? = null,
    @Expose
    @SerializedName("click_action")
    var clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("checked_click_action")
    var checkedClickAction: ActionItemData? = null,
    @Expose
    @SerializedName("unchecked_click_action")
    var uncheckedClickAction: ActionItemData? = null,
    @Expose
    @SerializedName("border_data")
    val insideborder: Border? = null,
    var userInteracted: Boolean? = false,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var layoutConfigData: LayoutConfigData? = null,
    override var border: Border? = null,
    override var bottomRadius: Float? = null,
    override var topRadius: Float? = null,
    override var shouldAddOffset: Boolean?,
    override var visibleCards: Float? = null,

    @Expose
    @SerializedName("alignment")
    val alignment: String? = null,
    var isEnabled: Boolean? = null,
    @Expose
    @SerializedName("disable_on_error_state")
    val disableOnErrorState: Boolean? = false

) : BaseTrackingData(),
    FormFieldData, UniversalRvData, VisibleCardsHolder,
    SpacingConfigurationHolder, BorderHolder, CornerRadiusHolder, BgColorHolder, SpacingItem, OffsetHolder {

    // This bgColor override is declared in the body rather than the constructor. It is read from
    // snippet_bg_color and is separate from color, which comes from bg_color.
    @Expose
    @SerializedName("snippet_bg_color")
    override var bgColor: ColorData? = null

    // Nullable flag read from should_remove_bg_color_and_stroke. It stays null unless the JSON has
    // that key or code sets it.
    @Expose
    @SerializedName("should_remove_bg_color_and_stroke")
    var shouldRemoveBGColorAndStroke: Boolean? = null
}

package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models

import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable
import com.calvizo.calvizoCommonsKit.models.base.RuleModel
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

open class CompoundButtonDataType(
    @SerializedName("id")
    @Expose
    open val id: String? = null,

    @SerializedName("button_type")
    @Expose
    open var buttonType: CompoundButtonType? = null,

    @SerializedName("button_position")
    @Expose
    open val buttonPosition: CompoundButtonPosition? = null,

    @SerializedName("is_checked")
    @Expose
    open var isChecked: Boolean? = null,

    @SerializedName("initial_action")
    @Expose
    open var initialAction: ActionItemData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("click_action")
    @Expose
    override var clickAction: ActionItemData? = null,

    open val checkedClickAction: ActionItemData? = null,

    open val uncheckedClickAction: ActionItemData? = null,

    open val uncheckedClickActions: List<ActionItemData>? = null,

    open val checkedClickActions: List<ActionItemData>? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    @SerializedName("identification_data")
    @Expose
    override var identificationData: IdentificationData? = null,

    @SerializedName("animation_type")
    @Expose
    var clickAnimation: AnimationType? = null,

    @SerializedName("form_id")
    @Expose
    override val formId: String? = null,

    override var isValid: Boolean = false,

    override var formFieldState: String = "none",

    @SerializedName("rules")
    @Expose
    override val rules: List<RuleModel>? = null,
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    BgColorHolder,
    IFormValidatable {
    // Valid only when rules is non-null and every rule's data accepts isChecked. A rule with null
    // data fails, and a null rules list is invalid. An empty list is valid.
    override fun getValidity(): Boolean {
        for (rule in rules ?: return false) {
            if (rule.data?.getValidity(isChecked) != true) return false
        }
        return true
    }
}

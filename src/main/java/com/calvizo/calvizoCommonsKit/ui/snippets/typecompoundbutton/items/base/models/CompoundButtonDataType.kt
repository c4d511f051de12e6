/*
 * Base model for a compound-button list item. It carries click actions for the checked and
 * unchecked states, an optional click animation and form-validation state. Subclasses declare the
 * id, type, position and checked fields, and getValidity checks isChecked against every rule.
 */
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

abstract class CompoundButtonDataType(
    open val checkedClickAction: ActionItemData? = null,

    open val uncheckedClickAction: ActionItemData? = null,

    open val uncheckedClickActions: List<ActionItemData>? = null,

    open val checkedClickActions: List<ActionItemData>? = null,

    @SerializedName("animation_type")
    @Expose
    var clickAnimation: AnimationType? = null,

    override var isValid: Boolean = false,

    override var formFieldState: String = "none",
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    BgColorHolder,
    IFormValidatable {
    // Abstract, so that only each button type holds the fields (Gson reads each name once).
    abstract val id: String?
    abstract var buttonType: CompoundButtonType?
    abstract val buttonPosition: CompoundButtonPosition?
    abstract var isChecked: Boolean?
    abstract var initialAction: ActionItemData?
    abstract override var bgColor: ColorData?
    abstract override var clickAction: ActionItemData?
    abstract override val secondaryClickActions: List<ActionItemData>?
    abstract override var identificationData: IdentificationData?
    abstract override val formId: String?
    abstract override val rules: List<RuleModel>?

    override fun getValidity(): Boolean {
        // A missing rules list makes the item invalid, but an empty list passes because the loop
        // never runs.
        for (rule in rules ?: return false) {
            // A rule passes only if its data exists and returns exactly true; null data or a null
            // result fails. Example: rules [passing, data null] give false.
            if (rule.data?.getValidity(isChecked) != true) return false
        }
        return true
    }
}

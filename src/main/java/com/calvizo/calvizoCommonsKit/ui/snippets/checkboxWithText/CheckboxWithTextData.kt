/*
 * Holds a checkbox row's title, checked state and form validation rules, read from JSON through
 * the serialized names. isValid and formFieldState have no serialized name or @Expose and start at
 * false and "none". Validity is worked out by asking each rule whether it accepts the current
 * checked flag.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.checkboxWithText

import com.calvizo.calvizoCommonsKit.models.CheckboxState
import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable
import com.calvizo.calvizoCommonsKit.models.base.RuleModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * state is a var so it can change after binding. getValidity is true only when rules is non-null
 * and every rule's data returns true for the checked flag. An empty rules list also passes,
 * because all on an empty list is true, while a single rule that rejects false makes an UNCHECKED
 * box invalid.
 */
data class CheckboxWithTextData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("state")
    @Expose
    var state: CheckboxState? = null,

    @SerializedName("form_id")
    @Expose
    override val formId: String? = null,

    @SerializedName("rules")
    @Expose
    override val rules: List<RuleModel>? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    override var isValid: Boolean = false,

    override var formFieldState: String = "none"
) : BaseSnippetData(), UniversalRvData, IFormValidatable, AccessibleItem {
    // Without rules the field is not considered valid
    override fun getValidity(): Boolean = rules?.all { it.data?.getValidity(state == CheckboxState.CHECKED) == true } ?: false
}

package com.calvizo.calvizoCommonsKit.ui.snippets.selectableSnippet

import com.calvizo.calvizoCommonsKit.models.base.FormFieldValidationRule
import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

abstract class BaseSelectableSnippetData<T>() :
    BaseSnippetData(), UniversalRvData, SelectableData, IFormValidatable {

    /**
     * State payload applied to the view while the item is not selected, including when selection
     * is null.
     */
    abstract fun getDefaultStateData(): T

    /**
     * State payload applied to the view only when isSelected() returns true.
     */
    abstract fun getSelectedStateData(): T

    abstract override fun isValid(): Boolean

    abstract override fun setValid(valid: Boolean)

    /**
     * Validity is derived only from selection: null or false selection counts as invalid, so
     * isValid/setValid do not feed into this result.
     */
    override fun getValidity(): Boolean = isSelected() == true

    abstract override val rules: List<FormFieldValidationRule?>?

    abstract override val formId: String?

    abstract fun getSelectionDisabledActions(): List<ActionItemData?>?

    abstract fun setSelectionDisabledActions(actionItemData: List<ActionItemData?>?)

    /**
     * Null is treated as enabled by the view; only an explicit false blocks toggling.
     */
    abstract fun isSelectionEnabled(): Boolean?

    abstract fun setSelectionEnabled(selectionEnabled: Boolean?)

    abstract override fun isSelected(): Boolean?

    abstract override fun setSelected(selected: Boolean?)

    abstract override fun setFormFieldState(formFieldState: String)

    abstract fun getFormFieldState(): String
}

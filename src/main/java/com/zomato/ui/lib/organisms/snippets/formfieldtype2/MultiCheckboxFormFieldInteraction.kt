/*
 * Tracks which boxes of a multi-checkbox group are ticked and reports each change to the form
 * field type 2 view holder. Every change updates the group's selection map and the group's own
 * validity. It then refreshes the holder's flags and notifies the holder's listener with the
 * checkbox's click action.
 */
package com.zomato.ui.lib.organisms.snippets.formfieldtype2

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.organisms.snippets.checkbox.MultiCheckboxDataType1
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel

class MultiCheckboxFormFieldInteraction(private val multiCheckBoxData: MultiCheckboxDataType1?,
                                        private val formFieldVH: ZFormFieldType2VH): FormFieldInteraction {
    override fun updateButtonState(isValid: Boolean) {}

    override fun onFocusChange(hasFocus: Boolean) {}

    override fun handleFormField(formField: FormFieldData) {
        // Entries are keyed by checkbox id, so toggling the same box again overwrites its earlier
        // value. A missing id falls back to defaultId.
        multiCheckBoxData?.checkboxesSelected?.put((formField as? CheckBoxModel)?.id ?: formFieldVH.defaultId, (formField as? CheckBoxModel)?.isChecked == true)
        // The group is valid once any entry is true. For example, {a=false, b=true} is valid,
        // while {} or a map of all false values is not.
        multiCheckBoxData?.isValid = multiCheckBoxData?.checkboxesSelected?.entries?.firstOrNull { it.value == true } != null
        // Unlike the other handlers, validity here comes from the mandatory-field check, not from
        // isFormValid.
        formFieldVH.currentData?.isValid = formFieldVH.areMandatoryFieldsFilled()
        // will only be true when all mandatory fields are valid
        formFieldVH.currentData?.allMandatoryFieldsFilled = formFieldVH.areMandatoryFieldsFilled()
        formFieldVH.interaction?.onFormFieldType2SnippetInteracted(formFieldVH.currentData,
            (formField as? CheckBoxModel)?.clickAction, null)
    }

    override fun handleDropdownClick(actionData: ActionItemData?) {

    }

    override fun handleClickAction(clickAction: ActionItemData) {
        super.handleClickAction(clickAction)
    }

    override fun handleKeyboardBackPressed(formField: FormFieldData) {
        super.handleKeyboardBackPressed(formField)
    }
}

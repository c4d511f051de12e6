/*
 * Relays checkbox changes from a form field type 2 snippet back to its view holder.
 * handleFormField writes the checked state into the holder's current data and then notifies the
 * holder's listener with the checkbox's click action. Focus, button-state and dropdown events are
 * ignored.
 */
package com.zomato.ui.lib.organisms.snippets.formfieldtype2

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel

class CheckboxFormFieldInteraction(private val formFieldVH: ZFormFieldType2VH,private val checkBoxData: CheckBoxModel?):
    FormFieldInteraction {
    override fun updateButtonState(isValid: Boolean) {}

    override fun onFocusChange(hasFocus: Boolean) {}

    override fun handleFormField(formField: FormFieldData) {
        // The key falls back to the holder's defaultId when no checkbox model was given. Any field
        // that is not a CheckBoxModel is stored as false.
        formFieldVH.currentData?.jsonObject?.put(checkBoxData?.id ?: formFieldVH.defaultId,
            (formField as? CheckBoxModel)?.isChecked == true)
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

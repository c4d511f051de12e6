/*
 * Passes a single checkbox's changes from its form field back to the owning view holder. It stores
 * the checked state in the holder's JSON object under the checkbox id, then notifies the holder's
 * listener with the checkbox's click action. The other callbacks either do nothing or defer to the
 * interface defaults.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel

class CheckboxFormFieldInteraction(
    private val holder: ReceiverFormFieldType2VH,
    private val checkBoxData: CheckBoxModel?
) : FormFieldInteraction {
    override fun handleClickAction(data: ActionItemData) {
        super.handleClickAction(data)
    }

    override fun handleDropdownClick(data: ActionItemData?) {
    }

    override fun handleFormField(formField: FormFieldData) {
        // Uses the holder's default id when the checkbox data or its id is null. A field that is
        // not a CheckBoxModel is stored as false.
        holder.currentData?.jsonObject?.put(
            checkBoxData?.id ?: holder.defaultFieldId,
            (formField as? CheckBoxModel)?.isChecked == true
        )
        holder.interaction?.onBFormFieldType2SnippetInteracted(
            holder.currentData,
            (formField as? CheckBoxModel)?.clickAction,
            null
        )
    }

    override fun handleKeyboardBackPressed(data: FormFieldData) {
        super.handleKeyboardBackPressed(data)
    }

    override fun onFocusChange(hasFocus: Boolean) {
    }

    override fun updateButtonState(enabled: Boolean) {
    }
}

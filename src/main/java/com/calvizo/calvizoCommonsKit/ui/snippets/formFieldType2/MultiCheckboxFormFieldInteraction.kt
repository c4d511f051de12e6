/*
 * Keeps a group of checkboxes in step with the view holder. Each toggle writes into the group's
 * selection map and recomputes the group's validity. Then, in this order, it refreshes the
 * holder's validity and mandatory-field flag and notifies the holder's listener with the toggled
 * checkbox's click action. Nothing is recorded when the group data is null, but the holder is
 * still refreshed and notified.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.organisms.snippets.checkbox.MultiCheckboxDataType1
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel

class MultiCheckboxFormFieldInteraction(
    private val multiCheckBoxData: MultiCheckboxDataType1?,
    private val holder: ReceiverFormFieldType2VH
) : FormFieldInteraction {
    override fun handleClickAction(data: ActionItemData) {
        super.handleClickAction(data)
    }

    override fun handleDropdownClick(data: ActionItemData?) {
    }

    override fun handleFormField(formField: FormFieldData) {
        val checkboxCheckedMap = multiCheckBoxData?.checkboxesSelected
        val isCheckboxChecked: Boolean? = (formField as? CheckBoxModel)?.isChecked
        // A field that is not a CheckBoxModel is recorded under the holder's default id as
        // unchecked.
        checkboxCheckedMap?.put((formField as? CheckBoxModel)?.id ?: holder.defaultFieldId, isCheckboxChecked == true)

        multiCheckBoxData?.let {
            // The group is valid when at least one entry is true, so {a=false, b=true} gives true.
            // An all-false, empty or null map gives false.
            it.isValid = it.checkboxesSelected?.toList()?.find { it.second }?.second ?: false
        }

        holder.currentData?.let {
            it.isValid = holder.validateFields()
        }

        // Recomputed after the group's map changes, so the holder's checks see the latest
        // selection.
        holder.currentData?.allMandatoryFieldsFilled = holder.areMandatoryFieldsFilled()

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

/*
 * Handles a text box inside a form field type 2 snippet for its view holder. Each edit copies the
 * text into the holder's JSON and input data, refreshes the bottom subtitle and syncs the matching
 * input field's hidden flag. It then recomputes the validity flags and notifies the listener.
 * Focus changes can validate the box or update its error state before the focus change is
 * reported, and click actions are tagged with the field id before being passed on.
 */
package com.zomato.ui.lib.organisms.snippets.formfieldtype2

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet

class TextBoxFormFieldInteraction(private val formFieldVH: ZFormFieldType2VH, private val textFieldData: TextFieldData?, private val textBoxView: TextBoxSnippet) : FormFieldInteraction {
    override fun updateButtonState(isValid: Boolean) {}

    override fun onFocusChange(hasFocus: Boolean) {
        // Error handling runs only when the current data asks for it. Losing focus runs full
        // validation, while gaining focus only refreshes the error state.
        val shouldShowError = formFieldVH.currentData?.showErrorOnFocusChange ?: false
        if (shouldShowError) {
            if (!hasFocus) {
                textBoxView.validate()
            } else
                textBoxView.updateErrorState()
        }

        // Unlike the error flag, a null setting here defaults to true, so focus is reported unless
        // it is turned off explicitly.
        val shouldNotifyFocusChange = formFieldVH.currentData?.shouldNotifyFocusChange ?: true
        if (shouldNotifyFocusChange) {
            formFieldVH.interaction?.onFormFieldType2TextboxEditTextFocusChange(formFieldVH, textBoxView, hasFocus)
        }
    }

    override fun handleFormField(formField: FormFieldData) {
        formFieldVH.currentData?.jsonObject?.put(textFieldData?.id
                ?: formFieldVH.defaultId, (formField as? TextFieldData)?.text?.text)

        formFieldVH.setBottomSubtitle((formField as? TextFieldData)?.text?.text, textFieldData?.id)

        // Also keep the entered text in inputData, keyed by the field id
        formFieldVH.currentData?.inputData?.put(textFieldData?.id
                ?: formFieldVH.defaultId, (formField as? TextFieldData)?.text?.text)

        // Update isHidden of the matching input field
        formFieldVH.currentData?.inputFields?.firstOrNull { it.id == (formField as? TextFieldData)?.id }?.apply {
            (formField as? TextFieldData)?.isHidden?.let {
                isHidden = it
            }
        }
        formFieldVH.currentData?.isValid = formFieldVH.isFormValid()
        // will only be true when all mandatory fields are valid
        formFieldVH.currentData?.allMandatoryFieldsFilled =
          formFieldVH.areMandatoryFieldsFilled() && formFieldVH.hasChangedInput()

        formFieldVH.interaction?.onFormFieldType2SnippetInteracted(formFieldVH.currentData, null, null)
    }

    override fun handleDropdownClick(actionData: ActionItemData?) {}

    override fun handleClickAction(clickAction: ActionItemData) {
        // This changes the action object that was passed in, so the listener receives it tagged
        // with this text field's id.
        clickAction.interactionId = textFieldData?.id
        formFieldVH.interaction?.onFormFieldType2SnippetInteracted(formFieldVH.currentData, clickAction, null)
    }

    override fun handleKeyboardBackPressed(data: FormFieldData) {
        super.handleKeyboardBackPressed(data)
    }
}

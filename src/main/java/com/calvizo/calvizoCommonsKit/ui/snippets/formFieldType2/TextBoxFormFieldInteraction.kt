/*
 * Connects a text box snippet to its view holder. Each edit is written into the holder's JSON
 * object and input map, and it may rewrite the bottom subtitle with the typed value. The edit also
 * copies the hidden flag onto the matching input field, recomputes validity and the
 * mandatory-and-changed flag, and then notifies the holder's listener. Click actions are tagged
 * with this field's id before they are forwarded. Focus changes drive the snippet's error display
 * only when the holder's data asks for it.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet

class TextBoxFormFieldInteraction(
    private val holder: ReceiverFormFieldType2VH,
    private val textFieldData: TextFieldData?,
    private val textBoxView: TextBoxSnippet
) : FormFieldInteraction {

    override fun handleClickAction(clickAction: ActionItemData) {
        // Tags the action with this field's id so the listener can tell which text box raised it.
        // A null field id clears any earlier tag.
        clickAction.interactionId = textFieldData?.id
        holder.interaction?.onBFormFieldType2SnippetInteracted(
            holder.currentData,
            clickAction,
            null
        )
    }

    override fun handleDropdownClick(data: ActionItemData?) {
    }

    override fun handleFormField(formField: FormFieldData) {
        // Stores the typed text, or null for a field that is not a TextFieldData, under the field
        // id or the holder's default id.
        holder.currentData?.jsonObject?.put(
            textFieldData?.id ?: holder.defaultFieldId,
            (formField as? TextFieldData)?.text?.text
        )
        val dynamicId = textFieldData?.id
        // Puts the entered value into the bottom subtitle's replacement text, else shows the plain subtitle
        if (!dynamicId.isNullOrBlank()) {
            val dynamicText = if (formField is TextFieldData) {
                formField.text?.text
            } else {
                null
            }
            val replacementText = holder.currentData?.bottomContainerData?.subtitleData?.replacementText
            // With no typed text or no replacement template, the subtitle is redrawn from its own
            // data in grey, so earlier substituted text is dropped.
            if (dynamicText.isNullOrBlank() || replacementText.isNullOrBlank()) {
                val zTextData = ZTextData.create(
                    23,
                    holder.currentData?.bottomContainerData?.subtitleData,
                    colorResId = R.color.sushi_grey_600
                )
                ViewUtils.setTextData(
                    holder.bottomSubtitleView,
                    zTextData
                )

            } else {
                // Case-insensitive replacement of the field id inside the template. For example,
                // the template "Pay AMT" with id "amt" and text "50" gives "Pay 50".
                val updatedText = holder.currentData?.bottomContainerData?.subtitleData?.replacementText?.replace(
                    dynamicId,
                    dynamicText,
                    true
                )
                holder.bottomSubtitleView?.text = ViewUtils.parseMarkdownText(
                    holder.context,
                    updatedText,
                    holder.isClickable,
                    holder.currentData?.bottomContainerData?.subtitleData?.markDownVersion,
                    null
                )

            }
        }

        // Mirrors the same value into the input map, keyed exactly like the JSON entry above.
        holder.currentData?.inputData?.put(
            textFieldData?.id ?: holder.defaultFieldId,
            (formField as? TextFieldData)?.text?.text
        )

        val holderFormList = holder.currentData?.inputFields
        // Matches on the edited field's own id, not on this interaction's id. A null isHidden
        // leaves the found field unchanged.
        val updatedList = holderFormList?.find { it.id == (formField as? TextFieldData)?.id }
        if (formField is TextFieldData) {
            formField.isHidden?.let { updatedList?.isHidden = it }
        }

        holder.currentData?.let {
            it.isValid = holder.validateFields()
        }

        // True only when areMandatoryFieldsFilled and hasChangedInput both return true.
        holder.currentData?.allMandatoryFieldsFilled =
            if (holder.areMandatoryFieldsFilled() && holder.hasChangedInput()) true else false

        holder.interaction?.onBFormFieldType2SnippetInteracted(
            holder.currentData,
            null,
            null
        )
    }

    override fun handleKeyboardBackPressed(data: FormFieldData) {
        super.handleKeyboardBackPressed(data)
    }

    override fun onFocusChange(hasFocus: Boolean) {
        // Gaining focus refreshes the error state, and losing focus runs validation. With the flag
        // off or the data null, focus changes do nothing.
        if (holder.currentData?.showErrorOnFocusChange == true) {
            if (hasFocus) {
                textBoxView.updateErrorState()
            } else {
                textBoxView.validate()
            }
        }
    }

    override fun updateButtonState(enabled: Boolean) {
    }
}

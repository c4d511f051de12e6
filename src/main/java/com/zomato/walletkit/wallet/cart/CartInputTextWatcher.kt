/*
 * Reacts to each edit of a wallet amount field on the given ZWalletCartInputView, with mode
 * choosing the field and the data path. In mode 0 it drives the expanded field under the checkbox
 * container: it toggles the field's clear icon, validates the text and enables the right button.
 * In any other mode it drives the plain text field and passes the field data to the view's
 * interaction. Both paths remove one leading zero, write the result into the view's data model and
 * then refresh the selectable title.
 */
package com.zomato.walletkit.wallet.cart

import com.google.android.material.textfield.TextInputEditText
import com.zomato.walletkit.wallet.cart.ZWalletCartInputView.Companion.setEndIcon
import android.text.Editable
import android.text.TextWatcher
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.walletkit.R

/**
 * Mode 0 selects the expanded-field path. Every other value, not only 1, selects the plain-field
 * path.
 */
class CartInputTextWatcher(val inputView: ZWalletCartInputView, val mode: Int) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (mode) {

            0 -> {
                handleBeforeChange(s, start, count, after)
            }

            else -> {
                handleBeforeChangeAlt(s, start, count, after)
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
                val amount = s.toString().trim()
                val zeroPrefix = "0"
                amount?.let {
                    val expandedField = inputView.expandedField
                    // The clear icon shows only while the trimmed text is non-empty, so a field
                    // holding only whitespace has no icon.
                    if (it.isEmpty()) {
                        (expandedField.getEditText() as? TextInputEditText)?.setEndIcon(null, null)
                    } else {
                        (expandedField.getEditText() as? TextInputEditText)?.setEndIcon(
                            R.string.icon_cross_filled,
                            ViewUtils2.getColorFromToken(inputView.context, ColorToken.COLOR_TEXT_QUATERNARY)
                        )
                    }
                    // strip a leading zero
                    var finalAmount =
                        if ((it.startsWith(zeroPrefix))) {
                            // Only the first character is dropped: "05" becomes "5", "007" becomes
                            // "07" and "0" becomes empty.
                            val sanitizedAmount = if (it != "") it.substring(1) else ""
                            inputView.setInputFieldText(sanitizedAmount)
                            sanitizedAmount
                        } else it
                    // The model stores the amount after the zero is stripped, so it matches the
                    // text the field was just set to.
                    inputView.data?.checkboxContainerData
                        ?.expandedContainerData?.textFieldData?.text?.text = finalAmount
                    // Puts the cursor after the last character of whatever text the field now
                    // holds, because that text may have just been replaced.
                    expandedField?.getEditText()?.setSelection(expandedField?.getEditText()?.text?.length ?: 0)
                    // Validation runs only when the view has an error text view. The last argument
                    // is true on this path and null on the other.
                    inputView.expandedErrorText?.let {
                        val textFieldData = inputView.data?.checkboxContainerData
                            ?.expandedContainerData?.textFieldData
                        inputView.validateAndShowError(it, textFieldData, true)
                    }

                    // The button needs non-empty text and a model that is not marked invalid. A
                    // missing textFieldData or a null isValid counts as valid. isValid is read
                    // after validation has run on the same data.
                    inputView.rightButton.isEnabled =
                        (expandedField?.getEditText()?.text?.isNotEmpty() == true
                                && (inputView.data?.checkboxContainerData
                            ?.expandedContainerData?.textFieldData?.isValid ?: true))

                    inputView.updateSelectableTitle()
                }
            }

            else -> {
                val amount = s.toString().trim()
                val zeroPrefix = "0"
                amount?.let {
                    // strip a leading zero
                    var finalAmount =
                        if ((it.startsWith(zeroPrefix))) {
                            val sanitizedAmount = if (it != "") it.substring(1) else ""
                            inputView.setInputFieldText(sanitizedAmount)
                            sanitizedAmount
                        } else it
                    // On this path the amount lives directly on data.textFieldData rather than
                    // under the checkbox container.
                    inputView.data?.textFieldData?.text?.text = finalAmount
                    inputView.moveCursorToEnd()

                    // show/hide error
                    inputView.errorText?.let {
                        inputView.validateAndShowError(
                            it, inputView.data?.textFieldData,null
                        )
                    }

                    // Here it is the trimmed amount again, so the interaction is told about the
                    // field only when this call removed no leading zero.
                    if (!(it.startsWith(zeroPrefix))) {
                        inputView?.data?.textFieldData?.let { inputView.interaction?.handleFormField(it) }
                    }
                    inputView.updateSelectableTitle()
                }

            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (mode) {

            0 -> {
                handleAfterChange(s)
            }

            else -> {
                handleAfterChangeAlt(s)
            }
        }
    }

    private fun handleBeforeChange(s: CharSequence?, start: Int, count: Int, after: Int) {}

    private fun handleBeforeChangeAlt(s: CharSequence?, start: Int, count: Int, after: Int) {}

    private fun handleAfterChange(s: Editable?) {}

    private fun handleAfterChangeAlt(s: Editable?) {}
}

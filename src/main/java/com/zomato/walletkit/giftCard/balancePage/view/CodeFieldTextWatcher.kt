/*
 * Moves focus across a row of one-character code fields after each edit. An empty field steps back
 * and a single character steps forward. Longer text, such as a paste, is spread as one uppercase
 * character per field from this index onward. When that spread ends on the last field, focus jumps
 * to the first of the fragment's secondFields with the keyboard shown, or, if submitOnLast is set,
 * the keyboard is hidden. After any edit the redeem button turns active once isFormValid holds,
 * and typing hides the error container.
 */
package com.zomato.walletkit.giftCard.balancePage.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import java.util.Locale

class CodeFieldTextWatcher(
    private val fragment: GiftCardClaimFragment, private val fields: ArrayList<ZTextInputField>,
    private val fieldCount: Int, private val submitOnLast: Boolean
) : TextWatcher {

    /**
     * Set by the owner to this field's position in fields; fieldCount - 1 is the last index.
     */
    var fieldIndex: Int = 0

    override fun afterTextChanged(editable: Editable?) {
        if (fragment.ignoreTextChanges) return
        // A null editable counts as length 0.
        when (editable?.length ?: 0) {
            0 -> {
                // Move back to the previous field when this one is cleared
                if (fieldIndex != 0) {
                    getListItemOrNull(fieldIndex - 1, fields)?.let {
                        it.requestFocus()
                        it.editText?.setSelection(it.getInputText().length)
                    }
                }
            }
            1 -> {
                // Move on to the next field unless this is the last one
                if (fieldIndex != fieldCount - 1) {
                    getListItemOrNull(fieldIndex + 1, fields)?.let {
                        it.requestFocus()
                        it.editText?.setSelection(it.getInputText().length)
                    }
                }
            }
            else -> {
                // The setText calls below fire the other fields' watchers, and this field's own
                // watcher too, since its multi-character text is overwritten; the flag makes all
                // of them return at once.
                fragment.ignoreTextChanges = true

                // Spread the entered characters over the following fields
                var j = 0
                editable?.forEach { char ->
                    val field = getListItemOrNull(fieldIndex + j, fields)
                    // Worked example: fieldIndex 2, fieldCount 4, paste "abcd". Field 2 gets 'A'
                    // and j becomes 1, field 3 gets 'B', and j stays 1 because 3 is the last
                    // index. 'C' and then 'D' overwrite field 3, so the last field keeps the final
                    // character and extra characters are lost.
                    if (fieldIndex + j < fieldCount) {
                        field?.editText?.setText(char.toString().uppercase(Locale.ROOT))
                        if (fieldIndex + j < fieldCount - 1) {
                            j++
                        }
                    }
                }

                // Focus on the next field
                getListItemOrNull(fieldIndex + j, fields)?.let { currentFocusedField ->
                    currentFocusedField.requestFocus()

                    // This is true only when the spread reached the last field. A shorter paste,
                    // such as "ab" from field 0, leaves focus on field 2 with nothing more done.
                    if (fieldIndex + j == fieldCount - 1) {
                        // Focus on the first field or hide keyboard
                        if (!submitOnLast) {
                            getListItemOrNull(0, fragment.secondFields)?.let { field ->
                                field.requestFocus()
                                (field.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                                    .showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
                            }
                        } else {
                            currentFocusedField.clearFocus()
                            KeyboardPaddingHelper.hideKeyboardForActivity(fragment.requireActivity())
                        }
                    }
                }
                // Cleared only after focus has moved, so the focus changes above also run without
                // watcher reactions.
                fragment.ignoreTextChanges = false
            }
        }
        // Enable the button once the fields are complete
        if (fragment.isFormValid()) {
            fragment.redeemButton?.setButtonColor(ViewUtils2.getColorFromToken(fragment.context, ColorToken.COLOR_BUTTON_PRIMARY_BACKGROUND))
            fragment.redeemButton?.isClickable = true
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Any change in this field hides an error shown earlier.
        fragment.errorContainer?.visibility = View.GONE
    }
}

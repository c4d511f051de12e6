/*
 * Shows the field's current validator result as its error after each text change;
 * PaymentsTextInputField adds this watcher when a non-null validator replaces a null one.
 */
package payments.zomato.paymentkit.ui.atoms

import android.text.Editable
import android.text.TextWatcher

class ValidationTextWatcher(inputField: PaymentsTextInputField) : TextWatcher {
    private val inputField: PaymentsTextInputField

    init {
        this.inputField = inputField
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val validator: PaymentsTextInputField.TextValidator? = inputField.textValidator
        // The validator is read on every change, so later validators apply; a null validator or
        // result clears the error.
        inputField.setError(validator?.validate(s))
    }
}

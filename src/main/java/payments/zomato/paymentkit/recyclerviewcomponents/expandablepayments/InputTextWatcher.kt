/*
 * Copies each edit in the input field into the bound option's inputText, and clears the option's
 * error flag while hiding the holder's error container. This way the error shown at bind goes away
 * once the user types.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class InputTextWatcher(private val option: ExpandablePaymentOption, private val holder: ExpandablePaymentOptionViewHolder) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        option.inputText = s.toString()
        option.showErrorMessage = false
        holder.errorContainer.visibility = View.GONE
    }
}

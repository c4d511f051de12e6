package com.zomato.ui.lib.snippets

import android.text.SpannableStringBuilder
import android.view.View

/**
 * Click handler of a [PhoneNumberEditView]. Type [TYPE_COUNTRY_CODE] serves the country code
 * prefix: a tap reports the bound data to the view's listener as a value change, which opens the
 * country picker where the data allows one. Type [TYPE_CLEAR] serves the cross icon: a tap empties
 * the number, and the text watcher then updates the data.
 */
class PhoneNumberClickListener(
    private val phoneNumberView: PhoneNumberEditView,
    private val type: Int
) : View.OnClickListener {

    companion object {
        const val TYPE_COUNTRY_CODE = 0
        const val TYPE_CLEAR = 1
    }

    override fun onClick(v: View?) {
        when (type) {
            TYPE_CLEAR -> phoneNumberView.textInputField.editText?.text = SpannableStringBuilder("")
            else -> phoneNumberView.data?.let { phoneNumberView.listener?.onValueChanged(it) }
        }
    }
}

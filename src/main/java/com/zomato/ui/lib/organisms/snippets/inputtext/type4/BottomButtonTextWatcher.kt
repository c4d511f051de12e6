package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import android.text.Editable
import android.text.TextWatcher
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4.Companion.applyInputText

/**
 * Watches the amount field of [snippet]: each change is formatted and stored through
 * applyInputText, and the page's bottom button is enabled only while an amount is entered.
 */
class BottomButtonTextWatcher(private val snippet: ZInputTextType4) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val amount = s?.toString()
        snippet.applyInputText(amount)
        snippet.interaction?.changeZInputType4BottomButtonState(!amount.isNullOrBlank())
    }
}

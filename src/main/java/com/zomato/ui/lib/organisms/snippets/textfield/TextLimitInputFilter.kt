package com.zomato.ui.lib.organisms.snippets.textfield

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps the text within [maxLength] characters, as the platform [InputFilter.LengthFilter] does,
 * and calls [listener] each time an edit had to be cut or refused because of the limit.
 */
class TextLimitInputFilter(
    maxLength: Int,
    private val listener: TextLimitListener?,
) : InputFilter.LengthFilter(maxLength) {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val result = super.filter(source, start, end, dest, dstart, dend)
        // A null result keeps the edit unchanged; any other result means the limit was reached.
        if (result != null) listener?.onTextLimitReached()
        return result
    }
}

package com.zomato.ui.lib.organisms.snippets.textfield

import android.text.InputFilter
import android.text.Spanned

/**
 * A length filter that keeps the text within [maxLength] characters, as the platform
 * [InputFilter.LengthFilter] does, and tells [interaction] each time an edit had to be cut or
 * refused because of the limit.
 */
class TextFieldLengthFilter(
    maxLength: Int,
    private val interaction: TextFieldInteraction?,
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
        // The platform filter returns null when the edit is kept as it is; anything else means
        // the limit cut the input.
        if (result != null) interaction?.showTextLimitError()
        return result
    }
}

package com.zomato.ui.lib.organisms.snippets.textfield

/**
 * Told by [TextLimitInputFilter] when an edit reaches past the field's maximum length.
 */
interface TextLimitListener {
    fun onTextLimitReached()
}

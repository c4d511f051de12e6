package com.zomato.ui.lib.organisms.snippets.textfield

/**
 * Callbacks of a text field snippet's input: [showTextLimitError] is called when typed or pasted
 * text would go past the field's maximum length (see [TextFieldLengthFilter]).
 */
interface TextFieldInteraction {
    fun showTextLimitError()
}

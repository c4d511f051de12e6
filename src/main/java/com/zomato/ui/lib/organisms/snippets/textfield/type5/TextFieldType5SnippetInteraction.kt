/*
 * Callbacks for the type 5 snippet. Besides the form-field callbacks, it receives focus changes of
 * the inner text box together with the snippet view.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type5

import android.view.View
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet

interface TextFieldType5SnippetInteraction : FormFieldInteraction {
    fun onTextboxEditTextFocusChange(
        view: View,
        textBox: TextBoxSnippet,
        hasFocus: Boolean
    )
}

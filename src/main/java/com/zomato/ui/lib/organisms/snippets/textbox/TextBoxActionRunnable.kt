/*
 * Performs one of three deferred edit-field actions on a TextBoxSnippet, chosen by mode. Mode 0
 * places the cursor, mode 1 recalculates padding, and any other value focuses the field and asks
 * for the soft keyboard.
 */
package com.zomato.ui.lib.organisms.snippets.textbox

import android.content.Context
import android.view.inputmethod.InputMethodManager

class TextBoxActionRunnable(private val snippet: TextBoxSnippet, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                snippet.run {
                    // A stored cursor position is used when present; otherwise the cursor goes to
                    // the end of the text, or 0 when the text is null.
                    val position = currentData?.cursorPosition?.toInt()
                    position?.let { editTextField.editText!!.setSelection(it) }
                        ?: editTextField.editText!!.setSelection(editTextField.editText!!.text?.length ?: 0)
                }
            }
            1 -> {
                snippet.setupEdittextPadding()
            }
            else -> {
                snippet.run {
                    // The editText!! calls throw if the field holds no EditText.
                    editTextField?.let {
                        // Focus comes first because the input method only shows the keyboard for a
                        // focused view; SHOW_IMPLICIT marks the request as not explicitly made by
                        // the user.
                        editTextField.editText!!.requestFocus()
                        (editTextField.editText!!.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                            editTextField.editText,
                            InputMethodManager.SHOW_IMPLICIT
                        )
                    }
                }
            }
        }
    }
}

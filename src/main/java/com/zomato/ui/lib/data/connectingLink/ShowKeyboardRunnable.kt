/*
 * When run, gives the wrapped input field focus and asks InputMethodManager to show the soft
 * keyboard for its EditText.
 */
package com.zomato.ui.lib.data.connectingLink

import android.view.inputmethod.InputMethodManager
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import com.zomato.ui.atomiclib.molecules.ZTextInputField

class ShowKeyboardRunnable(
    val inputField: ZTextInputField,
    val mode: Int
) : Runnable {
    // Every mode focuses the field and opens the soft keyboard for it.
    override fun run() {
        // The field is used through its SushiTextInputField type to reach editText; each !! throws
        // if editText is null.
        val inputField: SushiTextInputField = inputField
        when (mode) {
            0 -> {
                val defaultValue = ZConnectingLinkSnippetType1.DEFAULT_INT
                // Focus is requested first because showSoftInput acts on the view that currently
                // holds input focus.
                inputField.editText!!.requestFocus()
                // "input_method" names the InputMethodManager system service. SHOW_IMPLICIT marks
                // the request as not made directly by the user, so the system may choose not to
                // open the keyboard.
                val systemService =
                    inputField.editText!!.context.getSystemService("input_method")
                (systemService as InputMethodManager).showSoftInput(
                    inputField.editText,
                    InputMethodManager.SHOW_IMPLICIT
                )
            }
            else -> {
                inputField.editText!!.requestFocus()
                val systemService =
                    inputField.editText!!.context.getSystemService("input_method")
                (systemService as InputMethodManager).showSoftInput(
                    inputField.editText,
                    InputMethodManager.SHOW_IMPLICIT
                )
            }
        }
    }
}

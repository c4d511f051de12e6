/*
 * Callback contract for a tap on a header's right button, which passes the button's possibly null
 * data.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.zomato.ui.atomiclib.data.button.ButtonData

interface HeaderRightButtonListener {
    fun onRightButtonInteracted(button: ButtonData?)
}

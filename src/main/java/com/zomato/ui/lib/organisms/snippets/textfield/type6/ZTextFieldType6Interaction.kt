package com.zomato.ui.lib.organisms.snippets.textfield.type6

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Taps on a text field snippet of type 6: its right icon, a pill (with its position) and a pill's
 * close icon (after the pill has been removed from the bound data), and its input field gaining focus.
 */
interface ZTextFieldType6Interaction {
    fun onRightIconClicked(iconData: IconData?)
    fun onZTextFieldType6PillClicked(index: Int?, data: TextFieldSnippetType6Data.PillData?)
    fun onPillCloseIconTapped(pill: TextData)
    fun onZTextFieldType6InputFieldFocusChange(data: TextFieldSnippetType6Data?)
}

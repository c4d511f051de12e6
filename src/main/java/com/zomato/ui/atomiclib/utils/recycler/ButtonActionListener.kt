/*
 * Receives a button's data on its primary, secondary or tertiary action.
 */
package com.zomato.ui.atomiclib.utils.recycler

import com.zomato.ui.atomiclib.data.button.ButtonData

interface ButtonActionListener {
    fun onPrimaryAction(button: ButtonData)
    fun onSecondaryAction(button: ButtonData)
    fun onTertiaryAction(button: ButtonData)
}

package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips

import android.view.inputmethod.InputMethodManager
import android.view.View

// Toggles the soft keyboard for the window the layout is attached to.
class ShowKeyboardRunnable(layout: View) : Runnable {
    val layout = layout

    /**
     * Any failure from the input method service is printed and swallowed, so a missing window
     * token or service never crashes the caller; with no context nothing happens.
     */
    override fun run() {
        val context = layout.context
        try {
            (context?.getSystemService("input_method") as? InputMethodManager)?.let {
                it.toggleSoftInputFromWindow(layout.applicationWindowToken, 1, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

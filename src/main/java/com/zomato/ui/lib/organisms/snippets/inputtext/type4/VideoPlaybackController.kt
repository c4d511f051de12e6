package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Waits for the amount field of [snippet] to be laid out, then focuses it and shows the keyboard
 * once, as setInputEnabled does at once for a field that is already laid out.
 */
class VideoPlaybackController(private val snippet: ZInputTextType4) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        val field = snippet.zTextInputField ?: return
        field.requestFocus()
        field.editText?.let {
            val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}

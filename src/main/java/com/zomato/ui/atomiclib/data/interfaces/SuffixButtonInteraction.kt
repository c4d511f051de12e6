package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Told when the button at the end of a text (its suffix button) is tapped, with that text.
 */
interface SuffixButtonInteraction {
    fun onSuffixButtonClicked(textData: TextData?)
}

package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

interface SuffixButtonClickListener {
    /**
     * Called with the text whose suffix button was tapped (null when the snippet has none).
     */
    fun onSuffixButtonClicked(suffixButton: TextData?)
}

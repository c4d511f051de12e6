package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

interface SuffixButtonClickListener {
    /**
     * Called with the tapped suffix button's text data, which is never null.
     */
    fun onSuffixButtonClicked(suffixButton: TextData)
}

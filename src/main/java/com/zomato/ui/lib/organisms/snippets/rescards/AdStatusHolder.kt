package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Card data that may be an ad; it then shows an info title at the right.
 */
interface AdStatusHolder {
    val rightInfoTitle: TextData?
}

/*
 * Nests an enum naming the positive and negative dialog click types.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

class FeedbackHelper {
    enum class DIALOG_CLICK_TYPE {
        POSITIVE,
        NEGATIVE
    }

}

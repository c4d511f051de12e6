package com.zomato.ui.lib.organisms.snippets.imagetext.v3type41

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Taps on a V3 image-text snippet of type 41, with the data bound to the tapped snippet, and on
 * its bottom pills, with the pill's click action.
 */
interface ImageTextInteraction {
    fun onV3ImageTextSnippetType41Click(data: V3ImageTextSnippetDataType41?)

    /**
     * A bottom pill was tapped. Screens without pill handling leave the tap unhandled, so the
     * default does nothing.
     */
    fun handleV341PillsClickAction(actionItemData: ActionItemData?) {}
}

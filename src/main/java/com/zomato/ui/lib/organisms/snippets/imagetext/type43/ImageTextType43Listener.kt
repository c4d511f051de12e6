package com.zomato.ui.lib.organisms.snippets.imagetext.type43

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Taps on the image-text type-43 snippet: on the card (with the data's click action) and on its
 * button (with the button's data), each with the snippet's data.
 */
interface ImageTextType43Listener {
    fun onImageTextType43Click(actionItemData: ActionItemData?, snippetData: ImageTextSnippetDataType43?)
    fun onImageTextType43ButtonClick(buttonData: ButtonData?, snippetData: ImageTextSnippetDataType43?)
}

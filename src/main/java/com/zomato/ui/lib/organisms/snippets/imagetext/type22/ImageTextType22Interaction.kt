package com.zomato.ui.lib.organisms.snippets.imagetext.type22

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Events of the image-text type-22 snippet: its first impression (once per item), and a tap on
 * one of its click actions, with whether the action came from the snippet's button.
 */
interface ImageTextType22Interaction {
    fun onImageTextType22Impression(snippetData: ImageTextSnippetDataType22?)
    fun onImageTextType22ClickAction(clickAction: ActionItemData, isButtonClick: Boolean)
    fun onImageTextType22Click(data: ImageTextSnippetDataType22?)
}

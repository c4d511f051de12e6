package com.zomato.ui.lib.organisms.snippets.imagetext.v4type15

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Taps on a V4 image-text snippet of type 15: the snippet, its bottom tag, its right tag and its
 * bottom button, each reported with its click action (null when it has none).
 */
interface V4ImageTextSnippetType15Listener {
    fun onV4ImageTextSnippetType15Click(actionItemData: ActionItemData?)
    fun onV4ImageTextSnippetType15BottomTagClick(actionItemData: ActionItemData?)
    fun onV4ImageTextSnippetType15RightTagClick(actionItemData: ActionItemData?)
    fun onV4ImageTextSnippetType15BottomButtonClick(actionItemData: ActionItemData?)
}

package com.zomato.ui.lib.organisms.snippets.imagetext.v3type48

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Taps on a V3 image-text snippet of type 48: the snippet and its bottom button, each with its
 * click action (null when it has none).
 */
interface ImageTextInteraction {
    fun onV3ImageTextSnippetType48Click(actionItemData: ActionItemData?)
    fun onV3ImageTextSnippetType48BottomButtonClick(actionItemData: ActionItemData?)
}

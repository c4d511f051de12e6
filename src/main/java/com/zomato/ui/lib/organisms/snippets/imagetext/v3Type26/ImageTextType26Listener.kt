package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Taps on the v3 image-text type-26 snippet: its bottom button and its overlay add icon (each
 * given its click action, null when missing) and the whole snippet (given its bound data).
 */
interface ImageTextType26Listener {
    fun onV3ImageTextType26BottomButtonClicked(actionItemData: ActionItemData?)
    fun onV3ImageTextType26AddIconClick(actionItemData: ActionItemData?)
    fun onV3ImageTextType26Click(snippetData: V3ImageTextSnippetDataType26?)
}

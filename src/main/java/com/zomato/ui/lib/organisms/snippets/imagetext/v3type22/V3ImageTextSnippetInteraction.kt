package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction2

/**
 * Receives taps on a V3 image-text snippet of type 24: on the snippet, its left and right buttons
 * (each with the snippet's data) and its bottom button (with that button's click action); its
 * top-right toggle reports through [SnippetInteraction2].
 */
interface V3ImageTextSnippetInteraction : SnippetInteraction2 {
    fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?)
    fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?)
    fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?)
    fun onV3ImageTextSnippetType24BottomButtonClick(action: ActionItemData?)
}

package com.zomato.ui.lib.organisms.snippets.imagetext.v2type37

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Taps on a v2 image-text snippet of type 37: on the snippet itself (its click action only) and on
 * its right button (the snippet's data with the button's click action).
 */
interface V2ImageTextInteraction {
    fun onV2ImageTextSnippetType37SnippetClicked(actionItemData: ActionItemData?)
    fun onV2ImageTextSnippetType37RightButtonClicked(data: V2ImageTextSnippetDataType37?, actionItemData: ActionItemData?)
}

package com.zomato.ui.lib.organisms.snippets.textsnippet.type17

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Taps on an item of a text snippet of type 17, with the item's click action and the item itself.
 */
interface TextSnippetInteraction {
    fun onItemClick(clickAction: ActionItemData?, item: TextSnippetType17Item)
}

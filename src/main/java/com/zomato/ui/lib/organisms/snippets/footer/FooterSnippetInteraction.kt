package com.zomato.ui.lib.organisms.snippets.footer

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Receives the click action of a tapped footer snippet of type 2.
 */
interface FooterSnippetInteraction {
    fun onClick(clickAction: ActionItemData)
}

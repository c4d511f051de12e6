package com.zomato.ui.lib.organisms.snippets.footer

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Receives the click action of a tapped footer snippet of type 2: [onClick] from the view's own
 * listener, [onFooterType3Clicked] from the shared click dispatcher (with a possibly null action).
 */
interface FooterSnippetInteraction {
    fun onClick(clickAction: ActionItemData)

    fun onFooterType3Clicked(actionItemData: ActionItemData?)
}

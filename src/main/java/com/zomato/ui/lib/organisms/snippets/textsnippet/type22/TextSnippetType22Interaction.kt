/*
 * Callback for taps on a TextSnippetType22; the action may be null.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type22

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface TextSnippetType22Interaction {
    fun onTextSnippetType22Clicked(clickAction: ActionItemData?)
}

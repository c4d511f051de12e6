package com.zomato.ui.lib.organisms.snippets.toggle

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Receives taps on a toggle vote snippet: the left button reports the click action of the state
 * it left, the right button reports the snippet's data.
 */
interface ToggleVoteActionListener {
    fun onToggleVoteSnippetLeftButtonClicked(clickAction: ActionItemData)
    fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData)
}

package com.zomato.ui.lib.organisms.snippets.textbutton.type6

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Taps on a text-button snippet of type 6: its left button, right button and title, each with
 * its click action (null when it has none).
 */
interface ZTextButtonSnippetType6Interaction {
    fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?)
    fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?)
    fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?)
}

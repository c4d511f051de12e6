package com.zomato.ui.lib.organisms.snippets.textsnippet.type17

/**
 * Taps on an item of a text snippet of type 17, with the tapped item.
 */
interface TextSnippetInteraction {
    fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?)
}

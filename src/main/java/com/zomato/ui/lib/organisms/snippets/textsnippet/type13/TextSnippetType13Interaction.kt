package com.zomato.ui.lib.organisms.snippets.textsnippet.type13

/**
 * Taps on the text snippet type 13.
 */
interface TextSnippetType13Interaction {
    fun onTextSnippetType13Clicked(data: TextSnippetType13Data?)
}

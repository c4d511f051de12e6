package com.zomato.ui.lib.organisms.snippets.textsnippet.type16

/**
 * Taps on a text snippet of type 16, with the data bound at tap time and the tapped view.
 */
interface TextSnippetType16Interaction {
    fun onSnippetInteraction(data: TextSnippetType16Data?, view: TextSnippetType16)
}

package com.zomato.ui.lib.organisms.snippets.textsnippet.type4

/**
 * Taps on the text snippet type 4 and on its right and top-right buttons.
 */
interface TextSnippetType4Interaction {
    fun onSnippetClicked(data: TextSnippetType4Data?)
    fun onRightButtonClicked(data: TextSnippetType4Data?)
    fun onTopRightButtonClicked(data: TextSnippetType4Data?)
}

package com.zomato.ui.lib.organisms.snippets.imagetext.v2type64

/**
 * Taps on the v2 image-text type-64 snippet.
 */
interface V2ImageTextSnippetInteraction {
    fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?)
}

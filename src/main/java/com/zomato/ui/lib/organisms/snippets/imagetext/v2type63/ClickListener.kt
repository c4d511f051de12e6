package com.zomato.ui.lib.organisms.snippets.imagetext.v2type63

/**
 * Taps on the v2 image-text type-63 snippet.
 */
interface ClickListener {
    fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?)
}

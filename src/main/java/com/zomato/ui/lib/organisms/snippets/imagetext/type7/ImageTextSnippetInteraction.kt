package com.zomato.ui.lib.organisms.snippets.imagetext.type7

/**
 * Taps on the image-text type-7 snippet.
 */
interface ImageTextSnippetInteraction {
    fun onImageTextType7Click(data: ImageTextSnippetDataType7?)
}

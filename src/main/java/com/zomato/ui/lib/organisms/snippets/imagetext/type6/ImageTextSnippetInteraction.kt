package com.zomato.ui.lib.organisms.snippets.imagetext.type6

/**
 * Taps on the image-text type-6 snippet.
 */
interface ImageTextSnippetInteraction {
    fun onImageTextType6Click(data: ImageTextSnippetDataType6?)
}

package com.zomato.ui.lib.organisms.snippets.imagetext.type2

/**
 * Taps on the image-text type-2 snippet.
 */
interface ImageTextInteraction {
    fun onImageTextType2Click(data: ImageTextSnippetDataType2?)
}

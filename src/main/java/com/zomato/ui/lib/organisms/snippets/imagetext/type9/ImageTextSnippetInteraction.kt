package com.zomato.ui.lib.organisms.snippets.imagetext.type9

/**
 * Taps on the image-text type-9 snippet.
 */
interface ImageTextSnippetInteraction {
    fun onImageTextType9Click(data: ImageTextSnippetDataType9?)
}

package com.zomato.ui.lib.organisms.snippets.imagetext.type8

/**
 * Taps on the image-text type-8 snippet.
 */
interface ImageTextSnippetType8Interaction {
    fun onImageTextType8Click(data: ImageTextSnippetDataType8?)
}

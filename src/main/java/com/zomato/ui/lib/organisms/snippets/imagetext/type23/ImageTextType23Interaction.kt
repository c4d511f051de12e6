package com.zomato.ui.lib.organisms.snippets.imagetext.type23

/**
 * Taps on the image-text type-23 snippet, given the data bound at the time (null before any).
 */
interface ImageTextType23Interaction {
    fun onImageTextType23Clicked(data: ImageTextSnippetDataType23?)
    fun onImageTextType23Click(data: ImageTextSnippetDataType23?)
}

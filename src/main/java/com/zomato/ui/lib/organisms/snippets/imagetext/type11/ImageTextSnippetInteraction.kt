package com.zomato.ui.lib.organisms.snippets.imagetext.type11

/**
 * Taps on the image-text type-11 snippet, given the data bound at the time (null before any).
 */
interface ImageTextSnippetInteraction {
    fun onImageTextSnippetType11Clicked(data: ImageTextSnippetDataType11?)
    fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?)
}

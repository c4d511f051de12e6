package com.zomato.ui.lib.organisms.snippets.imagetext.v2type32

/**
 * Taps on the v2 image-text type-32 snippet, on its action button and on its second image.
 */
interface ImageTextSnippetActionListener {
    fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32)
    fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32)
    fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32)
}

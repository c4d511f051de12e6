package com.zomato.ui.lib.organisms.snippets.imagetext.type32

/**
 * Taps on the image-text type-32 snippet and on its bottom and bottom-right buttons.
 */
interface ImageTextSnippetType32Interaction {
    fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?)
    fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?)
    fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?)
}

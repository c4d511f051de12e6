package com.zomato.ui.lib.organisms.snippets.imagetext.type35

/**
 * Taps on the image-text type-35 snippet.
 */
interface ImageTextSnippetType35Interaction {
    fun onImageTextSnippetType35Click(data: ImageTextSnippetDataType35?)
}

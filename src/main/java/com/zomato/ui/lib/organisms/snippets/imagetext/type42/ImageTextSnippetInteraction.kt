package com.zomato.ui.lib.organisms.snippets.imagetext.type42

/**
 * Taps on the image-text type-42 snippet.
 */
interface ImageTextSnippetInteraction {
    fun onImageTextType42Click(data: ImageTextSnippetDataType42?)
}

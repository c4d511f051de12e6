package com.zomato.ui.lib.organisms.snippets.imagetext.type41

/**
 * Taps on the image-text type-41 snippet.
 */
interface ImageTextType41Listener {
    fun onImageTextType41Click(data: ImageTextSnippetDataType41?)
}

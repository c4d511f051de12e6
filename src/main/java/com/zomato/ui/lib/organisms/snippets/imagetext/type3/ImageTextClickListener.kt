package com.zomato.ui.lib.organisms.snippets.imagetext.type3

/**
 * Taps on the image-text type-3 snippet.
 */
interface ImageTextClickListener {
    fun onImageTextType3Click(data: ImageTextSnippetDataType3?)
}

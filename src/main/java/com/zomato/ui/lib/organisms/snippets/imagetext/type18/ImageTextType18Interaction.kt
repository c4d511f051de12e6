package com.zomato.ui.lib.organisms.snippets.imagetext.type18

/**
 * Taps on the image-text type-18 snippet and on its overlay image.
 */
interface ImageTextType18Interaction {
    fun onImageTextType18Click(data: ImageTextSnippetDataType18?)
    fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?)
}

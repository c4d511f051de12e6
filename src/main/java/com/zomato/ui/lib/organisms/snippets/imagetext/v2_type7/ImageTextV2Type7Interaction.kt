package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7

/**
 * Taps on the v2 image-text type-7 snippet.
 */
interface ImageTextV2Type7Interaction {
    fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?)
}

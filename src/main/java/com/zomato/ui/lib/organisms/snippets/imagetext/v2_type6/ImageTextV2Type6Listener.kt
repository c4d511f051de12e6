package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6

/**
 * Taps on the v2 image-text type-6 snippet.
 */
interface ImageTextV2Type6Listener {
    fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?)
}

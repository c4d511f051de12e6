package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2

/**
 * Taps on the v2 image-text type-2 snippet.
 */
interface ImageTextV2Type2Listener {
    fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?)
}
